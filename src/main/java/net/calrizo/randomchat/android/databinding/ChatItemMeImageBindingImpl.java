/*
 * Shows or hides the wait layer over a sent image according to the Image model's loadFinish value.
 * setImage, or a change callback from the Image, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the bits under the lock. If any of the three bits is set, it
 * reads isLoadFinish and applies GONE or VISIBLE. The other views are reached only through the
 * public fields of the parent binding.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

/**
 * Hides the wait layer over the thumbnail once the Image's upload has finished (loadFinish).
 */
public class ChatItemMeImageBindingImpl extends ChatItemMeImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tagged wait layer takes slot 1; these id-only views follow in slots 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_nick, 2);
        sViewsWithIds.put(R.id.txt_time, 3);
        sViewsWithIds.put(R.id.img_chat, 4);
        sViewsWithIds.put(R.id.img_lock_layer, 5);
        sViewsWithIds.put(R.id.img_lock, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatItemMeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root at 0, the tagged wait layer at 1 and the five
        // id-only views at 2 to 6. The private constructor's casts depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemMeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the Image, registered as local field 0 in setImage.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only imgWaitLayer and the root carry binding tags, so only those two tags are cleared.
        this.imgWaitLayer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets the wait layer, which stays
        // VISIBLE while no Image is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit the Image itself never sets, and the mask 0x7 includes it.
                mDirtyFlags = 0x4L;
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
        // 2 is the variable id for image, the same id passed to notifyPropertyChanged. Any other
        // id returns false.
        if (2 == variableId) {
            setImage((net.calrizo.randomchat.android.service.tcp.message.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable net.calrizo.randomchat.android.service.tcp.message.Image Image) {
        // Listens to the new Image as local field 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((net.calrizo.randomchat.android.service.tcp.message.Image) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(net.calrizo.randomchat.android.service.tcp.message.Image Image, int fieldId) {
        // fieldId 0 (notifyChange) means every property changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags together means a change made during binding waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean imageIsLoadFinish = false;
        int imageIsLoadFinishViewGONEViewVISIBLE = 0;
        net.calrizo.randomchat.android.service.tcp.message.Image image = mImage;

        // Every bit leads to the same read, so one mask covers them all. Example: loadFinish turns
        // true, so bit 0x2 is set. Then 0x2 & 0x7 is non-zero and the wait layer becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (image != null) {
                    // read image.isLoadFinish
                    imageIsLoadFinish = image.isLoadFinish();
                }


                // read image.isLoadFinish ? View.GONE : View.VISIBLE
                imageIsLoadFinishViewGONEViewVISIBLE = ((imageIsLoadFinish) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgWaitLayer.setVisibility(imageIsLoadFinishViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): image.loadFinish
        flag 2 (0x4L): null
    flag mapping end*/
}
