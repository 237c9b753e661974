package net.calrizo.randomchat.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rchat.web.R;

/**
 * Click callbacks created for the layout call back into this class through the Listener interface.
 */
public class PopupImagePurchaseBindingImpl extends PopupImagePurchaseBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids of views that have no binding expression to their slot in the bound view array:
    // rlHeader at 4, txt_answer_title at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlHeader, 4);
    sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_answer_title, 5);
  }
  // views
  @NonNull
  private final FrameLayoutHolder unusedHolderPlaceholder = null;
}
