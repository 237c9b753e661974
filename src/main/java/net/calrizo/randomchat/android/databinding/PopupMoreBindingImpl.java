/*
 * Binds the more-options popup layout to three variables: a MyInfo model, a MoreOptionDialog that
 * receives clicks, and a HomeViewModel whose lastUnreadAdminNote LiveData drives the admin-note
 * button and badge. Setters and field-change callbacks record what changed by ORing bits into
 * mDirtyFlags under a lock, then request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose masks intersect them. Bit 0x80 stands for a full refresh
 * and is the only bit that attaches the seventeen click listeners. Each listener carries a source
 * id, and _internalCallbackOnClick maps that id to a MoreOptionDialog method on the mMainView read
 * at click time.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

/**
 * Implements the callback Listener interface so each OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class PopupMoreBindingImpl extends PopupMoreBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, keyed by view id and mapped to
        // slots 22 to 34 of the bindings array. The lower slots hold the bound views, whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGenderTitle, 22);
        sViewsWithIds.put(R.id.tvShopTitle, 23);
        sViewsWithIds.put(R.id.llEventTag, 24);
        sViewsWithIds.put(R.id.tvCheckinTitle, 25);
        sViewsWithIds.put(R.id.tvPush, 26);
        sViewsWithIds.put(R.id.btnPush, 27);
        sViewsWithIds.put(R.id.txtTheme, 28);
        sViewsWithIds.put(R.id.txtFontSize, 29);
        sViewsWithIds.put(R.id.cbUseEnterKey, 30);
        sViewsWithIds.put(R.id.cbQuickView, 31);
        sViewsWithIds.put(R.id.cbSkipPhotoEdit, 32);
        sViewsWithIds.put(R.id.cbHideOutGoingNumber, 33);
        sViewsWithIds.put(R.id.txtVersion, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This row sits in slot 19 and has no public field; its clicks go to source id 15.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    /**
     * Shows the string resource id from MyInfo.getGenderStr.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows MyInfo.getPoint after formatting by StringExtKt.NumberString.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Every mCallbackN carries source id N minus 49. For example, mCallback62 carries 13, which
     * ends in onSkipPhotoEditClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    // Field dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Used with an inflated root: mapBindings walks the view tree into a 35-slot array (indices 0
     * to 34), then the private constructor casts the slots to typed views.
     */
    public PopupMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private PopupMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for MyInfo and slot 1 for the
        // admin-note LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tags left on the bound views now that each one is held in a field.
        this.btAdminNote.setTag(null);
        this.btGenderChangeEnable.setTag(null);
        this.btnShop.setTag(null);
        this.cbCheckedIn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlBackground.setTag(null);
        this.rlCheckin.setTag(null);
        this.rlEnterKey.setTag(null);
        this.rlFontSize.setTag(null);
        this.rlHideOutGoingNumber.setTag(null);
        this.rlMyPoint.setTag(null);
        this.rlPush.setTag(null);
        this.rlQuickView.setTag(null);
        this.rlReview.setTag(null);
        this.rlShop.setTag(null);
        this.rlSkipEdit.setTag(null);
        this.rlTerms.setTag(null);
        this.rlTheme.setTag(null);
        this.tvNewAdminNoteBadge.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback54 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback62 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 13);
        mCallback50 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        mCallback58 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 9);
        mCallback66 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 17);
        mCallback52 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback60 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 11);
        mCallback56 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 7);
        mCallback64 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 15);
        mCallback55 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback63 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 14);
        mCallback51 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback59 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 10);
        mCallback53 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback61 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 12);
        mCallback57 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 8);
        mCallback65 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 16);
        // Marks everything dirty and schedules the first pass. The listeners must already exist at
        // this point because the full pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 instead of ORing into them; 0x80 is the full-refresh bit that
     * every variable mask in executeBindings includes. The next pass therefore re-reads all
     * variables and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128L;
        }
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row fold into one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the 0x80 that the constructor sets and
     * that stays until the first pass clears it.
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
     * Routes a variable id to its typed setter: 17 to MyInfo, 21 to MoreOptionDialog, 18 to
     * HomeViewModel. Other ids return false and change nothing, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setMyInfo((net.calrizo.randomchat.android.model.MyInfo) variable);
        }
        else if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog) variable);
        }
        else if (18 == variableId) {
            setViewModel((net.calrizo.randomchat.android.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 0 observation to the new MyInfo before storing it, so property changes from
     * the old object stop reaching onFieldChange. Bit 0x1 then refreshes every view derived from
     * MyInfo.
     */
    @Override
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        updateRegistration(0, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x4, which no mask in executeBindings tests. The dialog matters only at click
     * time, when _internalCallbackOnClick reads mMainView.
     */
    @Override
    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog MainView) {
        this.mMainView = MainView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls inside mask 0x8a, so the next pass fetches the new model's lastUnreadAdminNote
     * and moves LiveData slot 1 to it. The setter itself registers nothing.
     */
    @Override
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called for observed slots: 0 is the MyInfo registered in setMyInfo and 1 is the LiveData
     * registered in executeBindings. Returning true reports that a flag was set and a rebind is
     * needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
            case 1 :
                return onChangeViewModelLastUnreadAdminNote((androidx.lifecycle.LiveData<net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a MyInfo property id to the narrowest bit: 7 to 0x10 (gender-change text), 6 to 0x20
     * (gender text), 14 to 0x40 (points). Id 0 sets 0x1, the same bit as replacing MyInfo. Any
     * other id returns false, so the genderChangeCount and checkIn views update only on 0x1 or
     * 0x80.
     */
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any notification from the LiveData sets 0x2, which lies inside mask 0x8a, so the note's text
     * and visibility are re-read on the next pass.
     */
    private boolean onChangeViewModelLastUnreadAdminNote(androidx.lifecycle.LiveData<net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo> ViewModelLastUnreadAdminNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits inside one lock. A change that arrives while views are being
     * updated then sets fresh bits for another pass instead of being lost. Bits 0x100 to 0x800 are
     * added only to the local copy, to record which side of the admin-note null test was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myInfoGenderChangeCount = 0;
        int myInfoCheckIn = 0;
        int myInfoPoint = 0;
        int myInfoGenderChangeEnableStr = 0;
        java.lang.String viewModelLastUnreadAdminNoteText = null;
        java.lang.String myInfoPointNumberString = null;
        int myInfoGenderStr = 0;
        boolean viewModelLastUnreadAdminNoteGetValueIsNull = false;
        // Reads each variable once into a local so that one pass works from a single consistent
        // set.
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
        boolean myInfoGenderChangeCountEqualsZero = false;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;
        boolean myInfoCheckInEqualsZero = false;
        java.lang.String viewModelLastUnreadAdminNoteGetValueGetContent = null;
        int viewModelLastUnreadAdminNoteVisibility = 0;
        androidx.lifecycle.LiveData<net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo> viewModelLastUnreadAdminNote = null;
        net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo viewModelLastUnreadAdminNoteGetValue = null;

        // Mask 0xf1 is 0x1, 0x10, 0x20, 0x40 and 0x80, so this block runs on any MyInfo change or
        // a full refresh.
        if ((dirtyFlags & 0xf1L) != 0) {


            // The value is an int later passed to setText(int), so it is a string resource id, not
            // text.
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (myInfo != null) {
                        // read myInfo.genderChangeEnableStr
                        myInfoGenderChangeEnableStr = myInfo.getGenderChangeEnableStr();
                    }
            }
            // Only 0x1 or 0x80 reach this block, because no single-property bit covers
            // genderChangeCount or checkIn. With MyInfo null both stay 0, so both comparisons
            // below yield true.
            if (((dirtyFlags & 0x81L) != 0)) {

                    if (myInfo != null) {
                        // read myInfo.genderChangeCount
                        myInfoGenderChangeCount = myInfo.getGenderChangeCount();
                        // read myInfo.checkIn
                        myInfoCheckIn = myInfo.getCheckIn();
                    }


                    // read myInfo.genderChangeCount == 0
                    myInfoGenderChangeCountEqualsZero = (myInfoGenderChangeCount) == (0);
                    // read myInfo.checkIn == 0
                    myInfoCheckInEqualsZero = (myInfoCheckIn) == (0);
            }
            // Example: a point change sets 0x40. Since 0x40 & 0xc1 is nonzero, points are re-read
            // and formatted, while the 0x91 and 0xa1 blocks are skipped.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (myInfo != null) {
                        // read myInfo.point
                        myInfoPoint = myInfo.getPoint();
                    }


                    // read StringExt.NumberString(myInfo.point)
                    myInfoPointNumberString = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoPoint);
            }
            // Like the gender-change text, this int is a string resource id for setText(int).
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (myInfo != null) {
                        // read myInfo.genderStr
                        myInfoGenderStr = myInfo.getGenderStr();
                    }
            }
        }
        // Mask 0x8a covers a new view model (0x8), a new LiveData value (0x2) and a full refresh.
        if ((dirtyFlags & 0x8aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.lastUnreadAdminNote
                    viewModelLastUnreadAdminNote = viewModel.getLastUnreadAdminNote();
                }
            // Runs even when viewModel is null, so slot 1 always follows the current view model's
            // LiveData or holds nothing. A LiveData from a replaced view model therefore no longer
            // sets 0x2.
            updateLiveDataRegistration(1, viewModelLastUnreadAdminNote);


            if (viewModelLastUnreadAdminNote != null) {
                // read viewModel.lastUnreadAdminNote.getValue()
                viewModelLastUnreadAdminNoteGetValue = viewModelLastUnreadAdminNote.getValue();
            }


            // read viewModel.lastUnreadAdminNote.getValue() == null
            viewModelLastUnreadAdminNoteGetValueIsNull = (viewModelLastUnreadAdminNoteGetValue) == (null);
            // These local bits record the branch taken: 0x200 and 0x800 when the value is null,
            // 0x100 and 0x400 otherwise. Only 0x400 is tested afterwards.
            if((dirtyFlags & 0x8aL) != 0) {
                if(viewModelLastUnreadAdminNoteGetValueIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read viewModel.lastUnreadAdminNote.getValue() == null ? View.INVISIBLE : View.VISIBLE
            viewModelLastUnreadAdminNoteVisibility = ((viewModelLastUnreadAdminNoteGetValueIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Reads getContent only when a note exists, so content is never requested from a null
        // value.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModelLastUnreadAdminNoteGetValue != null) {
                    // read viewModel.lastUnreadAdminNote.getValue().getContent()
                    viewModelLastUnreadAdminNoteGetValueGetContent = viewModelLastUnreadAdminNoteGetValue.getContent();
                }
        }
        // Example: with no unread note the text is "" and the visibility INVISIBLE; with a note
        // the text is its content and the visibility VISIBLE.
        if ((dirtyFlags & 0x8aL) != 0) {

                // read viewModel.lastUnreadAdminNote.getValue() == null ? "" : viewModel.lastUnreadAdminNote.getValue().getContent()
                viewModelLastUnreadAdminNoteText = ((viewModelLastUnreadAdminNoteGetValueIsNull) ? ("") : (viewModelLastUnreadAdminNoteGetValueGetContent));
        }

        // INVISIBLE rather than GONE keeps the space of the button and badge in the layout whether
        // or not a note exists.
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btAdminNote, viewModelLastUnreadAdminNoteText);
            this.btAdminNote.setVisibility(viewModelLastUnreadAdminNoteVisibility);
            this.tvNewAdminNoteBadge.setVisibility(viewModelLastUnreadAdminNoteVisibility);
        }
        // Listeners are attached only on the full pass (0x80). The callback objects are final, so
        // later changes have no reason to reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btAdminNote.setOnClickListener(mCallback56);
            this.btGenderChangeEnable.setOnClickListener(mCallback50);
            this.btnShop.setOnClickListener(mCallback53);
            this.mboundView19.setOnClickListener(mCallback64);
            this.rlBackground.setOnClickListener(mCallback58);
            this.rlCheckin.setOnClickListener(mCallback54);
            this.rlEnterKey.setOnClickListener(mCallback60);
            this.rlFontSize.setOnClickListener(mCallback59);
            this.rlHideOutGoingNumber.setOnClickListener(mCallback63);
            this.rlMyPoint.setOnClickListener(mCallback51);
            this.rlPush.setOnClickListener(mCallback55);
            this.rlQuickView.setOnClickListener(mCallback61);
            this.rlReview.setOnClickListener(mCallback65);
            this.rlShop.setOnClickListener(mCallback52);
            this.rlSkipEdit.setOnClickListener(mCallback62);
            this.rlTerms.setOnClickListener(mCallback66);
            this.rlTheme.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.btGenderChangeEnable.setText(myInfoGenderChangeEnableStr);
        }
        // The gender-change button is enabled only while genderChangeCount is 0, and the checkbox
        // is checked only while checkIn is 0.
        if ((dirtyFlags & 0x81L) != 0) {

            this.btGenderChangeEnable.setEnabled(myInfoGenderChangeCountEqualsZero);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheckedIn, myInfoCheckInEqualsZero);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView2.setText(myInfoGenderStr);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myInfoPointNumberString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by source id, taken from the mCallback fields, to a MoreOptionDialog method.
        // Each case copies mMainView into a local and calls only when that local is non-null, so
        // clicks before setMainView, or after it is set to null, do nothing.
        switch(sourceId) {
            // Source 5 comes from rlCheckin.
            case 5: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onCheckinClicked();
                }
                break;
            }
            // Source 13 comes from rlSkipEdit.
            case 13: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull1 = false;



                mainViewJavaLangObjectNull1 = (mainView) != (null);
                if (mainViewJavaLangObjectNull1) {



                    mainView.onSkipPhotoEditClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onGenderChangeClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onBackgroundClicked();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onTermsClicked();
                }
                break;
            }
            // Sources 3 (rlShop) and 4 (btnShop) both lead to onShopClicked.
            case 3: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onShopClicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onUseEnterClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onAdminNoteClicked();
                }
                break;
            }
            // Source 15 comes from mboundView19, the row that has no public field.
            case 15: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onRemoveTempClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onAdminNoteClicked();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onHideOutGoingNumberClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onPointClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onFontSizeClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onShopClicked();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onQuickViewClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onThemeClicked();
                }
                break;
            }
            // Source 16 comes from rlReview.
            case 16: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onReviewClicked();
                }
                break;
            }
        }
    }
}
