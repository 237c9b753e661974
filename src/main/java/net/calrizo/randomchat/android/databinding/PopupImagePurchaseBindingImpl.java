/*
 * Binds the purchase popup to an ImagePurchaseDialog by showing the point value of the dialog's
 * image in tvPoint and sending clicks on the two buttons back to the dialog. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views those bits cover. Clicks pass
 * through two listener objects built once in the constructor, which call _internalCallbackOnClick
 * with id 1 or 2. The view model is stored, but no binding here reads it.
 */
package net.calrizo.randomchat.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rchat.web.R;

public class PopupImagePurchaseBindingImpl extends PopupImagePurchaseBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views have an id but no binding tag. mapBindings places rlHeader in slot 4 and the
    // title in slot 5, so the constructor's casts must use those indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlHeader, 4);
    sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_answer_title, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback91;
  @Nullable
  private final android.view.View.OnClickListener mCallback92;

  public PopupImagePurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root at 0, the tagged views at 1 to 3 and the id-only views at 4
    // and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 1 to 3 hold the close button, the point text and the purchase button, and they are
   * passed in the order the superclass constructor expects.
   */
  private PopupImagePurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // The tags served only to locate these views during mapping, so they are cleared once the
    // views are stored.
    this.btPurchase.setTag(null);
    this.btnClose.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPoint.setTag(null);
    setRootTag(root);
    // listeners
    mCallback91 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
    mCallback92 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
    // Forces the first executeBindings pass to set both listeners and the point text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is in every mask checked in executeBindings, so it forces every view and listener to
      // be rebound.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id not matched here returns false, which tells the caller this layout has no such
    // variable. A value of the wrong type fails the cast.
    if (16 == variableId) {
      setFragment((net.calrizo.randomchat.android.ui.home.popup.ImagePurchaseDialog) variable);
    }
    else if (18 == variableId) {
      setViewModel((net.calrizo.randomchat.android.ui.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable net.calrizo.randomchat.android.ui.home.popup.ImagePurchaseDialog Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // The point text is read from the fragment's image, so a new fragment rebinds it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested, because nothing in
    // this layout reads the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a local field count of 0, so no observable fields are registered
    // here and every change is reported as not handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // sets fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.calrizo.randomchat.android.ui.home.popup.ImagePurchaseDialog fragment = mFragment;
    net.calrizo.randomchat.android.service.tcp.message.Image fragmentImage = null;
    // The point stays 0 when the fragment or its image is null, so the text then shows
    // NumberString(0).
    int fragmentImagePoint = 0;
    java.lang.String stringExtKtNumberStringFragmentImagePoint = null;

    // For example, setFragment sets 0x1. Since 0x1 & 0x3 is nonzero, the text is recomputed, but
    // 0x1 & 0x2 is zero, so the listeners are left as they were.
    if ((dirtyFlags & 0x3L) != 0) {



        if (fragment != null) {
          // read fragment.image
          fragmentImage = fragment.getImage();
        }


        if (fragmentImage != null) {
          // read fragment.image.point
          fragmentImagePoint = fragmentImage.getPoint();
        }


        // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(fragment.image.point)
        stringExtKtNumberStringFragmentImagePoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(fragmentImagePoint);
    }
    // Listeners are set only on a full rebind. The same two objects are kept for the binding's
    // lifetime.
    if ((dirtyFlags & 0x2L) != 0) {

      this.btPurchase.setOnClickListener(mCallback92);
      this.btnClose.setOnClickListener(mCallback91);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, stringExtKtNumberStringFragmentImagePoint);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    // fragment
    net.calrizo.randomchat.android.ui.home.popup.ImagePurchaseDialog fragment = mFragment;



    // mFragment is read once into a local, so the null check and the call both use the same
    // instance even if setFragment runs in between. A null fragment makes either click do nothing.
    switch(sourceId) {
      case 2: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onPurchase();
        }
        break;
      }
      case 1: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onClose();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): null
  flag mapping end*/
}
