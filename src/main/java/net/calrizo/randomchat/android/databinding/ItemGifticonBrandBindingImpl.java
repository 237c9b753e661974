/*
 * Shows a gifticon brand row: the brand image URL goes to BindingAdaptersKt.bindImageFromUrl for
 * ivImage, and the brand name becomes tvTitle's text. setItem stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings clears the flags under the lock
 * and, if either bit was set, pushes both values at once. No observable fields are watched, so
 * onFieldChange has nothing to handle.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.lib.BindingAdaptersKt;

public class ItemGifticonBrandBindingImpl extends ItemGifticonBrandBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemGifticonBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has three slots: 0 is llBrandInfo (the root), 1 is ivImage and 2 is tvTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGifticonBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.ivImage.setTag(null);
    this.llBrandInfo.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than ORed. 0x2 alone is enough because executeBindings
        // treats both bits the same.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id for item. Any other id returns false.
    if (4 == variableId) {
      setItem((net.calrizo.randomchat.android.model.GifticonBrandInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable net.calrizo.randomchat.android.model.GifticonBrandInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNotNull = false;
    // item
    net.calrizo.randomchat.android.model.GifticonBrandInfo item = mItem;
    // item.brand_img_url
    java.lang.String itemBrandImgUrl = null;
    // item.brand_name
    java.lang.String itemBrandName = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // item != null
            itemJavaLangObjectNotNull = (item) != (null);
        // With item null both strings stay null, so bindImageFromUrl receives null and tvTitle's
        // text is set to null.
        if (itemJavaLangObjectNotNull) {




            // item.brand_img_url
            itemBrandImgUrl = item.getBrand_img_url();
            // item.brand_name
            itemBrandName = item.getBrand_name();
        }
    }

    // Mask 0x3 covers the item bit and the full-invalidation bit, the only two bits this binding
    // uses.
    if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindImageFromUrl(this.ivImage, itemBrandImgUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemBrandName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
