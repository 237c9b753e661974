/*
 * Concrete binding for the gifticon layout that maps its two views into array slots and keeps a
 * dirty-flag word for the activity and view model variables. The constructor maps the views, tags
 * the root and calls invalidateAll, which sets bit 0x4 and requests a rebind. executeBindings
 * later reads and clears the flags under the same lock that hasPendingBindings checks, so bindings
 * stay pending until a pass runs; the pass itself touches no view.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;

public class ActivityGifticonBindingImpl extends ActivityGifticonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only flContainer gets a slot number here; slot 0 is kept for the root view, which is why
    // mapBindings below asks for 2 slots.
    sViewsWithIds.put(R.id.flContainer, 1);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityGifticonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The views are mapped into the array before delegating, because the private constructor needs
    // slot 1 as the argument to super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGifticonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag the root view carried, so only what setRootTag stores next remains on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with 0x4, so after construction hasPendingBindings
        // reports true until executeBindings runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending; the lock pairs this read with the writes in
      // invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 5 and 18 route to setActivity and setViewModel with an unchecked cast; any other id
    // changes nothing and returns false, telling the caller the variable was not accepted.
    if (5 == variableId) {
      setActivity((net.calrizo.randomchat.android.ui.gifticon.GifticonActivity) variable);
    }
    else if (18 == variableId) {
      setViewModel((net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable net.calrizo.randomchat.android.ui.gifticon.GifticonActivity Activity) {
    this.mActivity = Activity;
  }
  @Override
  public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under one lock means a flag that invalidateAll sets on another thread
      // lands either before this read or in the next pass, never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
