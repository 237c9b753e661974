/*
 * Binds one GifticonInfo to a row of four views: the image, the title text, the price text and the
 * linear layout that is also the root. setItem stores the item, sets flag 0x1 and requests a
 * rebind, while invalidateAll sets flag 0x2. executeBindings later takes and clears the flags
 * under the object lock and, if either bit is set, reads name, image URL and price from the item
 * and pushes them to the views. The item is not observed, so edits to a GifticonInfo that is
 * already set reach the views only when setItem is called again or the binding is invalidated.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.model.GifticonInfo;

public class ItemGifticonItemBindingImpl extends ItemGifticonItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no included layouts and no views found only by id,
        // so mapBindings locates all four views through their binding tags.
        sViewsWithIds = null;
    }

    public ItemGifticonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root layout and slots 1 to 3 hold the image, title and price
        // views, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGifticonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only for the lookup in mapBindings, so they are cleared once the
        // views are held in fields.
        this.ivImage.setTag(null);
        this.llGifticonInfo.setTag(null);
        this.tvCash.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x2 alone already passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item
        if (4 == variableId) {
            setItem((GifticonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GifticonInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock matters because executeBindings reads and clears the flags under the same
            // monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable here, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setItem arriving during the pass
            // sets fresh flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPrice = 0;
        java.lang.String itemGood_name = null;
        net.calrizo.randomchat.android.model.GifticonInfo item = mItem;
        java.lang.String itemGood_img_url = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read item.good_name
                itemGood_name = null;
                // read item.good_img_url
                itemGood_img_url = null;
                // read item.price
                itemPrice = 0;


                // With a null item the defaults stand (null name, null URL, price 0), and those
                // are still written to the views.
                if (item != null) {
                    // read item.good_name
                    itemGood_name = item.getGood_name();
                    // read item.good_img_url
                    itemGood_img_url = item.getGood_img_url();
                    // read item.price
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image URL and price go through project adapters, while the title uses the standard
            // TextView adapter.
            net.calrizo.randomchat.android.lib.BindingAdaptersKt.bindImageFromUrl(this.ivImage, itemGood_img_url);
            net.calrizo.randomchat.android.lib.BindingAdaptersKt.bindValueText(this.tvCash, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGood_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
