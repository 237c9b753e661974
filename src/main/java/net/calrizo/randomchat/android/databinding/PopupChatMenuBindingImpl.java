/*
 * Data-binding glue for the chat menu popup layout: it maps the inflated views onto the fields of
 * PopupChatMenuBinding, routes thirteen click targets to handler methods on a ChatMenuDialog, and
 * keeps four lock and menu icons and two list visibilities in step with LiveData<Boolean> values
 * that dialog exposes. Changes are tracked in one bitmask, mDirtyFlags, which setFragment,
 * invalidateAll and the LiveData change handlers set and executeBindings reads and clears.
 * executeBindings reads only the LiveData values whose bits are set and then pushes the results
 * into the views. Clicks go through listener objects that carry a numeric source id back into
 * _internalCallbackOnClick, which reads the current fragment at click time.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rchat.web.R;

public class PopupChatMenuBindingImpl extends PopupChatMenuBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 18 to 20 sit after the slots that the bound views use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 18 is read in the constructor as the header RelativeLayout, 19 as the TextView and
        // 20 as the plain View.
        sViewsWithIds.put(R.id.rlHeader, 18);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_answer_title, 19);
        sViewsWithIds.put(R.id.vSafeNumberBorder, 20);
    }
    /**
     * Bit layout: 0x1 photoLock, 0x2 photoMenuClosed, 0x4 cameraMenuClosed, 0x8 cameraLock (these
     * match LiveData registration slots 0 to 3), 0x10 fragment set, 0x20 full rebind. Starting at
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener per clickable view; the number in each field name differs from the source id it
     * is built with in the constructor, which is the value the click switch uses.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Public entry point: mapBindings walks the root view and fills an array of 21 slots, one per
     * bound or id-carrying view, which the private constructor then unpacks.
     */
    public PopupChatMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root RelativeLayout; the other slots are cast to the widget types the
     * superclass fields expect, so a layout change that moves a view type breaks these casts.
     */
    private PopupChatMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the four LiveData registration
        // slots 0 to 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Tags are cleared on the bound views, and setRootTag then attaches this binding to the
        // root.
        this.btnCameraLock.setTag(null);
        this.btnClose.setTag(null);
        this.btnPhotoLock.setTag(null);
        this.ivCameraMenuDisclosure.setTag(null);
        this.ivPhotoMenuDisclosure.setTag(null);
        this.llCamera.setTag(null);
        this.llCamera300.setTag(null);
        this.llCamera500.setTag(null);
        this.llCameraMenuHeader.setTag(null);
        this.llCameraMenuList.setTag(null);
        this.llExport.setTag(null);
        this.llPhoto.setTag(null);
        this.llPhoto300.setTag(null);
        this.llPhoto500.setTag(null);
        this.llPhotoMenuHeader.setTag(null);
        this.llPhotoMenuList.setTag(null);
        this.llSafeNumber.setTag(null);
        this.rlMainView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 12);
        mCallback35 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 8);
        mCallback30 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback28 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        mCallback36 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 9);
        mCallback32 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback31 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback37 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 10);
        mCallback33 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback29 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback40 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 13);
        mCallback38 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 11);
        mCallback34 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 7);
        // Queues a first full bind so listeners get attached and icons drawn even before a
        // fragment is set.
        invalidateAll();
    }

    /**
     * Setting only bit 0x20 is enough: every block in executeBindings tests a mask that includes
     * 0x20, so all values are reread and the listeners are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing them, which is harmless
                // because 0x20 already covers every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Flags are read under the same lock that writers use, so a change recorded on another thread
     * is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 16, the same id setFragment announces through notifyPropertyChanged, is
     * accepted; any other id returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setFragment((net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog and marks bit 0x10. Because each LiveData mask (0x31, 0x32, 0x34, 0x38)
     * includes 0x10, the next executeBindings rereads all four LiveData objects from the new
     * fragment and rewires their observers. Passing null leaves each observed value read as null
     * and unboxed to false.
     */
    @Override
    public void setFragment(@Nullable net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the fragment variable changed, then schedules
        // the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so 0 is photoLock, 1 photoMenuClosed, 2 cameraMenuClosed and 3
     * cameraLock. Returning true asks for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentPhotoLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragmentPhotoMenuClosed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragmentCameraMenuClosed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFragmentCameraLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true; any other field id leaves the flags alone and
     * reports no change.
     */
    private boolean onChangeFragmentPhotoLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentPhotoLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass rereads photoMenuClosed and updates the photo disclosure icon
     * and the photo list visibility.
     */
    private boolean onChangeFragmentPhotoMenuClosed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentPhotoMenuClosed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 so the next pass rereads cameraMenuClosed and updates the camera disclosure
     * icon and the camera list visibility.
     */
    private boolean onChangeFragmentCameraMenuClosed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentCameraMenuClosed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 so the next pass rereads cameraLock and redraws the camera lock button icon.
     */
    private boolean onChangeFragmentCameraLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentCameraLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes values only for groups whose dirty bits are set, then
     * applies them to views under the same masks, so a view is touched only when one of its inputs
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means any change that arrives
        // while the views are being updated sets fresh bits and triggers a later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentPhotoLock = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentPhotoMenuClosed = null;
        boolean fragmentPhotoMenuClosedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentCameraMenuClosed = null;
        boolean fragmentCameraMenuClosedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentCameraLock = null;
        boolean fragmentPhotoLockGetValue = false;
        java.lang.Boolean fragmentPhotoMenuClosedAndroidxLifecycleLiveDataOfBoolean = null;
        net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
        android.graphics.drawable.Drawable drawableCallFragmentPhotoMenuClosedValueIfFragmentPhotoMenuClosedValueDrawableIcChatMenuDownIvPhotoMenuDisclosureAndroidDrawableIcChatMenuUpIvPhotoMenuDisclosure = null;
        android.graphics.drawable.Drawable drawableCallFragmentCameraLockValueIfFragmentCameraLockValueDrawableIcLockBtnCameraLockAndroidDrawableIcLockOpenBtnCameraLock = null;
        android.graphics.drawable.Drawable drawableCallFragmentPhotoLockValueIfFragmentPhotoLockValueDrawableIcLockBtnPhotoLockAndroidDrawableIcLockOpenBtnPhotoLock = null;
        int fragmentPhotoMenuClosedGetValueView8View0 = 0;
        java.lang.Boolean fragmentCameraMenuClosedAndroidxLifecycleLiveDataOfBoolean = null;
        android.graphics.drawable.Drawable drawableCallFragmentCameraMenuClosedValueIfFragmentCameraMenuClosedValueDrawableIcChatMenuDownIvCameraMenuDisclosureAndroidDrawableIcChatMenuUpIvCameraMenuDisclosure = null;
        int fragmentCameraMenuClosedGetValueView8View0 = 0;
        java.lang.Boolean fragmentCameraLockAndroidxLifecycleLiveDataOfBoolean = null;
        java.lang.Boolean fragmentPhotoLockAndroidxLifecycleLiveDataOfBoolean = null;

        // 0x3f covers all six tracked bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 combines photoLock (0x1), fragment (0x10) and full rebind (0x20). If only
            // cameraLock changed (0x8), this block is skipped and btnPhotoLock keeps its icon.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read fragment.photoLock
                    fragmentPhotoLock = fragment != null ? fragment.getPhotoLock() : null;
                    // Re-registering slot 0 on every read moves the observer to whatever LiveData
                    // the current fragment returns, or drops it when that is null.
                    updateLiveDataRegistration(0, fragmentPhotoLock);
                    // read fragment.photoLock.getValue()
                    fragmentPhotoLockAndroidxLifecycleLiveDataOfBoolean = fragmentPhotoLock != null ? fragmentPhotoLock.getValue() : null;
                    // safeUnbox turns a null Boolean into false, so a missing fragment, a missing
                    // LiveData or an unset value all show the ic_lock_open icon.
                    fragmentPhotoLockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragmentPhotoLockAndroidxLifecycleLiveDataOfBoolean);
                    // The bits ORed here go only into the local dirtyFlags copy and do not change
                    // mDirtyFlags.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(fragmentPhotoLockGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read fragment.photoLock.getValue() ? @drawable/ic_lock : @drawable/ic_lock_open
                    drawableCallFragmentPhotoLockValueIfFragmentPhotoLockValueDrawableIcLockBtnPhotoLockAndroidDrawableIcLockOpenBtnPhotoLock = fragmentPhotoLockGetValue ? getDrawableFromResource(btnPhotoLock, net.calrizo.randomchat.android.R.drawable.ic_lock) : getDrawableFromResource(btnPhotoLock, net.calrizo.randomchat.android.R.drawable.ic_lock_open);
            }
            // Mask 0x32: photoMenuClosed (0x2), fragment or full rebind. A true value yields
            // ic_chat_menu_down and View.GONE for the photo list; false, null included, yields
            // ic_chat_menu_up and View.VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read fragment.photoMenuClosed
                    fragmentPhotoMenuClosed = fragment != null ? fragment.getPhotoMenuClosed() : null;
                    // Slot 1 watches photoMenuClosed; a later change to it comes back through
                    // onFieldChange case 1.
                    updateLiveDataRegistration(1, fragmentPhotoMenuClosed);
                    // read fragment.photoMenuClosed.getValue()
                    fragmentPhotoMenuClosedAndroidxLifecycleLiveDataOfBoolean = fragmentPhotoMenuClosed != null ? fragmentPhotoMenuClosed.getValue() : null;
                    fragmentPhotoMenuClosedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragmentPhotoMenuClosedAndroidxLifecycleLiveDataOfBoolean);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(fragmentPhotoMenuClosedGetValue) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read fragment.photoMenuClosed.getValue() ? @drawable/ic_chat_menu_down : @drawable/ic_chat_menu_up
                    drawableCallFragmentPhotoMenuClosedValueIfFragmentPhotoMenuClosedValueDrawableIcChatMenuDownIvPhotoMenuDisclosureAndroidDrawableIcChatMenuUpIvPhotoMenuDisclosure = fragmentPhotoMenuClosedGetValue ? getDrawableFromResource(ivPhotoMenuDisclosure, net.calrizo.randomchat.android.R.drawable.ic_chat_menu_down) : getDrawableFromResource(ivPhotoMenuDisclosure, net.calrizo.randomchat.android.R.drawable.ic_chat_menu_up);
                    // read fragment.photoMenuClosed.getValue() ? View.GONE : View.VISIBLE
                    fragmentPhotoMenuClosedGetValueView8View0 = ((fragmentPhotoMenuClosedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x34: cameraMenuClosed (0x4), fragment or full rebind; it uses the same
            // closed-to-GONE and down-icon rule as the photo menu, applied to the camera list and
            // its disclosure icon.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read fragment.cameraMenuClosed
                    fragmentCameraMenuClosed = fragment != null ? fragment.getCameraMenuClosed() : null;
                    updateLiveDataRegistration(2, fragmentCameraMenuClosed);
                    // read fragment.cameraMenuClosed.getValue()
                    fragmentCameraMenuClosedAndroidxLifecycleLiveDataOfBoolean = fragmentCameraMenuClosed != null ? fragmentCameraMenuClosed.getValue() : null;
                    fragmentCameraMenuClosedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragmentCameraMenuClosedAndroidxLifecycleLiveDataOfBoolean);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(fragmentCameraMenuClosedGetValue) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read fragment.cameraMenuClosed.getValue() ? @drawable/ic_chat_menu_down : @drawable/ic_chat_menu_up
                    drawableCallFragmentCameraMenuClosedValueIfFragmentCameraMenuClosedValueDrawableIcChatMenuDownIvCameraMenuDisclosureAndroidDrawableIcChatMenuUpIvCameraMenuDisclosure = fragmentCameraMenuClosedGetValue ? getDrawableFromResource(ivCameraMenuDisclosure, net.calrizo.randomchat.android.R.drawable.ic_chat_menu_down) : getDrawableFromResource(ivCameraMenuDisclosure, net.calrizo.randomchat.android.R.drawable.ic_chat_menu_up);
                    // read fragment.cameraMenuClosed.getValue() ? View.GONE : View.VISIBLE
                    fragmentCameraMenuClosedGetValueView8View0 = ((fragmentCameraMenuClosedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x38: cameraLock (0x8), fragment or full rebind. The unboxed value goes into a
            // boolean variable that the photo-lock block filled earlier, but that block's drawable
            // has already been computed by this point.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read fragment.cameraLock
                    fragmentCameraLock = fragment != null ? fragment.getCameraLock() : null;
                    // Slot 3 watches cameraLock; its changes return through onFieldChange case 3.
                    updateLiveDataRegistration(3, fragmentCameraLock);
                    // read fragment.cameraLock.getValue()
                    fragmentCameraLockAndroidxLifecycleLiveDataOfBoolean = fragmentCameraLock != null ? fragmentCameraLock.getValue() : null;
                    fragmentPhotoLockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragmentCameraLockAndroidxLifecycleLiveDataOfBoolean);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(fragmentPhotoLockGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read fragment.cameraLock.getValue() ? @drawable/ic_lock : @drawable/ic_lock_open
                    drawableCallFragmentCameraLockValueIfFragmentCameraLockValueDrawableIcLockBtnCameraLockAndroidDrawableIcLockOpenBtnCameraLock = fragmentPhotoLockGetValue ? getDrawableFromResource(btnCameraLock, net.calrizo.randomchat.android.R.drawable.ic_lock) : getDrawableFromResource(btnCameraLock, net.calrizo.randomchat.android.R.drawable.ic_lock_open);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The apply phase uses the same masks as the compute phase, so each drawable or
            // visibility variable is read only when it was computed in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnCameraLock, drawableCallFragmentCameraLockValueIfFragmentCameraLockValueDrawableIcLockBtnCameraLockAndroidDrawableIcLockOpenBtnCameraLock);
        }
        // Listeners are attached only on a full rebind (0x20): they are final objects that read
        // mFragment when clicked, so a new fragment needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCameraLock.setOnClickListener(mCallback32);
            this.btnClose.setOnClickListener(mCallback28);
            this.btnPhotoLock.setOnClickListener(mCallback37);
            this.llCamera.setOnClickListener(mCallback31);
            this.llCamera300.setOnClickListener(mCallback33);
            this.llCamera500.setOnClickListener(mCallback34);
            this.llCameraMenuHeader.setOnClickListener(mCallback30);
            this.llExport.setOnClickListener(mCallback40);
            this.llPhoto.setOnClickListener(mCallback36);
            this.llPhoto300.setOnClickListener(mCallback38);
            this.llPhoto500.setOnClickListener(mCallback39);
            this.llPhotoMenuHeader.setOnClickListener(mCallback35);
            this.llSafeNumber.setOnClickListener(mCallback29);
        }
        // Redraws btnPhotoLock with the icon picked from photoLock.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPhotoLock, drawableCallFragmentPhotoLockValueIfFragmentPhotoLockValueDrawableIcLockBtnPhotoLockAndroidDrawableIcLockOpenBtnPhotoLock);
        }
        // The camera disclosure icon and the camera list visibility change together, so the arrow
        // and the list always reflect the same cameraMenuClosed value.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCameraMenuDisclosure, drawableCallFragmentCameraMenuClosedValueIfFragmentCameraMenuClosedValueDrawableIcChatMenuDownIvCameraMenuDisclosureAndroidDrawableIcChatMenuUpIvCameraMenuDisclosure);
            this.llCameraMenuList.setVisibility(fragmentCameraMenuClosedGetValueView8View0);
        }
        // Same pairing for the photo menu: disclosure icon and photo list visibility both follow
        // photoMenuClosed.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPhotoMenuDisclosure, drawableCallFragmentPhotoMenuClosedValueIfFragmentPhotoMenuClosedValueDrawableIcChatMenuDownIvPhotoMenuDisclosureAndroidDrawableIcChatMenuUpIvPhotoMenuDisclosure);
            this.llPhotoMenuList.setVisibility(fragmentPhotoMenuClosedGetValueView8View0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. Every case copies
        // mFragment into a local first, so a concurrent setFragment(null) cannot clear it between
        // the null check and the call; with no fragment the click does nothing.
        switch(sourceId) {
            // Id 12 belongs to llPhoto500.
            case 12: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onPhoto500();
                }
                break;
            }
            // Id 8 belongs to llPhotoMenuHeader, the header that toggles the photo menu.
            case 8: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onPhotoMenuClick();
                }
                break;
            }
            // Id 3 belongs to llCameraMenuHeader, the header that toggles the camera menu.
            case 3: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCameraMenuClick();
                }
                break;
            }
            // Id 1 belongs to btnClose.
            case 1: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClose();
                }
                break;
            }
            // Id 9 belongs to llPhoto.
            case 9: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onPhoto();
                }
                break;
            }
            // Id 5 belongs to btnCameraLock.
            case 5: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCameraLock();
                }
                break;
            }
            // Id 4 belongs to llCamera.
            case 4: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCamera();
                }
                break;
            }
            // Id 10 belongs to btnPhotoLock.
            case 10: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onPhotoLock();
                }
                break;
            }
            // Id 6 belongs to llCamera300.
            case 6: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCamera300();
                }
                break;
            }
            // Id 2 belongs to llSafeNumber.
            case 2: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onSafeNumber();
                }
                break;
            }
            // Id 13 belongs to llExport.
            case 13: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onExport();
                }
                break;
            }
            // Id 11 belongs to llPhoto300.
            case 11: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onPhoto300();
                }
                break;
            }
            // Id 7 belongs to llCamera500.
            case 7: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCamera500();
                }
                break;
            }
        }
    }
}
