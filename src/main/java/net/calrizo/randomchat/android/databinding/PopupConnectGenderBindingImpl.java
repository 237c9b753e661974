/*
 * Binds the gender-choice popup layout to a ConnectGenderDialogFragment, a MyInfo and a
 * HomeViewModel, showing the point balance and the gender-item timer and sending clicks back to
 * the fragment. Setters and observed-field changes set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * text whose inputs changed. Nine click listeners are built once in the constructor, attached on
 * the first full bind, and routed by source id through _internalCallbackOnClick to the fragment's
 * handler methods.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

/**
 * Dirty bits (kept in mDirtyFlags): 0x1 timer observable, 0x2 myInfo, 0x4 mainView, 0x8 viewModel,
 * 0x10 myInfo.point, 0x20 full rebind; text blocks test masks built from these bits.
 */
public class PopupConnectGenderBindingImpl extends PopupConnectGenderBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view directly from this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 19 of the bindings array, so views that carry no binding
     * expression can still be looked up by id and handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 11);
        sViewsWithIds.put(com.rchat.web.R.id.rlHeader, 12);
        sViewsWithIds.put(R.id.rl_txt_round, 13);
        sViewsWithIds.put(R.id.llItemPanel, 14);
        sViewsWithIds.put(R.id.txt_gender_desc, 15);
        sViewsWithIds.put(R.id.img_random_back, 16);
        sViewsWithIds.put(R.id.img_male_back, 17);
        sViewsWithIds.put(R.id.img_female_back, 18);
        sViewsWithIds.put(R.id.ll_free_shop, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public PopupConnectGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 20 covers the tagged bound views 0 to 10 plus the nine id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PopupConnectGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the timer ObservableInt and 1 for MyInfo.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing the tags that were used to locate bound views gives the views back their tag
        // property.
        this.btnClose.setTag(null);
        this.btnFreeShop1.setTag(null);
        this.btnFreeShop2.setTag(null);
        this.btnFreeShop3.setTag(null);
        this.btnGenderFemale.setTag(null);
        this.btnGenderMale.setTag(null);
        this.btnRandom.setTag(null);
        this.btnStart.setTag(null);
        // Slots 0 to 2 stay private here: the root layout, which takes a click listener, and the
        // two text views that show the points and the timer.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback106 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 8);
        mCallback104 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback102 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback100 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback99 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        mCallback107 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 9);
        mCallback105 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 7);
        mCallback103 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback101 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        // Starting with a full rebind makes the first executeBindings attach the listeners and
        // fill both texts.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the 0x20 bit alone is enough, because every block in
                // executeBindings tests a mask that contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even mainView's 0x4, which feeds no text, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: mainView, 17: myInfo, 18: viewModel
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment) variable);
        }
        else if (17 == variableId) {
            setMyInfo((net.calrizo.randomchat.android.model.MyInfo) variable);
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
    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment MainView) {
        this.mMainView = MainView;
        synchronized(this) {
            // The 0x4 bit feeds no text block; click handlers read mMainView when the click
            // happens, so a new fragment takes effect without reattaching listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves observable slot 1 to the new MyInfo (dropping the old one), so its property
        // changes arrive in onFieldChange with localFieldId 1.
        updateRegistration(1, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of mask 0x29, so the timer observable is looked up again from the new
            // view model on the next bind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot given to updateRegistration; unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenderItemTimeSec(androidx.databinding.ObservableInt ViewModelGenderItemTimeSec, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        // 0: any property, 14: point
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGenderItemTimeSecGet = 0;
        java.lang.String myInfoPointDataBindingUtilGetDefaultComponentNumberStringMyInfoPointInt = null;
        net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        androidx.databinding.ObservableInt viewModelGenderItemTimeSec = null;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;

        // Mask 0x32 is full rebind, myInfo or myInfo.point; with no MyInfo set the text is built
        // from 0.
        if ((dirtyFlags & 0x32L) != 0) {



                // read myInfo.point
                myInfoPointDataBindingUtilGetDefaultComponentNumberStringMyInfoPointInt = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfo != null ? myInfo.getPoint() : 0);
        }
        // Mask 0x29 is full rebind, viewModel or timer change.
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.genderItemTimeSec
                    viewModelGenderItemTimeSec = viewModel.getGenderItemTimeSec();
                }
                // Called even when the observable is null, so slot 0 always follows the current
                // view model; a null view model leaves the timer value at 0.
                updateRegistration(0, viewModelGenderItemTimeSec);


                if (viewModelGenderItemTimeSec != null) {
                    // read viewModel.genderItemTimeSec.get()
                    viewModelGenderItemTimeSecGet = viewModelGenderItemTimeSec.get();
                }
        }
        // Runs only on a full rebind, so listeners are attached once after invalidateAll and never
        // reattached by later variable changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnClose.setOnClickListener(mCallback107);
            this.btnFreeShop1.setOnClickListener(mCallback104);
            this.btnFreeShop2.setOnClickListener(mCallback105);
            this.btnFreeShop3.setOnClickListener(mCallback106);
            this.btnGenderFemale.setOnClickListener(mCallback102);
            this.btnGenderMale.setOnClickListener(mCallback101);
            this.btnRandom.setOnClickListener(mCallback100);
            this.btnStart.setOnClickListener(mCallback103);
            // The root layout gets id 1 and btnClose gets id 9, and both end in onCloseBtnClicked.
            this.mboundView0.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myInfoPointDataBindingUtilGetDefaultComponentNumberStringMyInfoPointInt);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Receives the raw second count; turning it into text is left to
            // CommonAdapterBinding.bindItemTimeText.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindItemTimeText(this.mboundView2, viewModelGenderItemTimeSecGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2 to 8 map to random, male, female, start and free-shop 1 to 3 in that order; any id
        // outside 1 to 9 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onCloseBtnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onRandomBtnClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onMaleBtnClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onFemaleBtnClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onStartBtnClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onFreeShop1Clicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onFreeShop2Clicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onFreeShop3Clicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {



                    mainView.onCloseBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.genderItemTimeSec
        flag 1 (0x2L): myInfo
        flag 2 (0x4L): mainView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): myInfo.point
        flag 5 (0x20L): null
    flag mapping end*/
}
