/*
 * Connects the distance popup's views to three variables: a ConnectDistanceDialogFragment that
 * receives clicks, a MyInfo whose point total is shown as text, and a HomeViewModel whose
 * intervalItemTimeSec value feeds a timer label. Setters and observable change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose inputs changed. Nine click listeners route through
 * _internalCallbackOnClick by numeric id to the fragment, which is read at click time, so clicks
 * before setMainView do nothing.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

/**
 * Implements the callback Listener so each shared OnClickListener instance reports its numeric id
 * back to _internalCallbackOnClick.
 */
public class PopupConnectDistanceBindingImpl extends PopupConnectDistanceBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 11 to 19 of the bindings
        // array; slots 0 to 10 come from the layout's tagged views, which gives the 20 slots asked
        // for in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 11);
        sViewsWithIds.put(com.rchat.web.R.id.rlHeader, 12);
        sViewsWithIds.put(R.id.rlTxtRound, 13);
        sViewsWithIds.put(R.id.llItemPanel, 14);
        sViewsWithIds.put(R.id.txt_interval_item, 15);
        sViewsWithIds.put(R.id.imgRandomBack, 16);
        sViewsWithIds.put(R.id.imgBelow50Back, 17);
        sViewsWithIds.put(R.id.imgBelow25Back, 18);
        sViewsWithIds.put(R.id.llFreeShop, 19);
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
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public PopupConnectDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array indexed as the private
        // constructor reads it; the count of 20 must cover the highest index used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PopupConnectDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots and matches the two cases in onFieldChange; the
        // bindings indices must line up with the order of the superclass parameters.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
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
        // Each tagged view has its tag cleared once it has been captured from the bindings array.
        this.btnBelow25.setTag(null);
        this.btnBelow50.setTag(null);
        this.btnClose.setTag(null);
        this.btnFreeShop1.setTag(null);
        this.btnFreeShop2.setTag(null);
        this.btnFreeShop3.setTag(null);
        this.btnRandom.setTag(null);
        this.btnStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 9);
        // Every listener here carries the id that _internalCallbackOnClick switches on, and each
        // field name is 40 plus that id, so mCallback47 reports 7.
        mCallback47 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 7);
        mCallback45 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback43 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback42 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback48 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 8);
        mCallback46 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback44 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback41 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x20 bit, so the first executeBindings attaches all listeners and, through
        // the 0x32 and 0x29 masks, also fills both text views before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, but 0x20 falls in both masks used in
                // executeBindings, so every view is refreshed whatever bits were dropped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this binding lacks that variable; a
        // value of the wrong type for a known id fails in the cast.
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.ConnectDistanceDialogFragment) variable);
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

    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.ConnectDistanceDialogFragment MainView) {
        this.mMainView = MainView;
        synchronized(this) {
            // No block in executeBindings tests this bit, because the fragment is read only when a
            // click fires; the call mainly notifies observers and schedules a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves observable slot 1 to the new MyInfo before storing it, so later point changes
        // reach onChangeMyInfo.
        updateRegistration(1, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        // The view model itself is not registered; its intervalItemTimeSec ObservableInt is
        // registered in executeBindings once flag 0x8 makes the 0x29 block run.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the ObservableInt registered in executeBindings and 1 is the MyInfo
        // registered in setMyInfo; returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntervalItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntervalItemTimeSec(androidx.databinding.ObservableInt ViewModelIntervalItemTimeSec, int fieldId) {
        // 0 is the id for any-field changes
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change of the int sets flag 0x1, which falls only in the 0x29 mask, so
                    // only the timer label is rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 14 is the id of the point property
        else if (fieldId == 14) {
            // Example: a point change sets 0x10; 0x10 & 0x32 is nonzero, so the point text is
            // rebuilt, while 0x10 & 0x29 is zero and the timer label is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other MyInfo property are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIntervalItemTimeSec = 0;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        androidx.databinding.ObservableInt viewModelIntervalItemTimeSec1 = null;
        int myInfoPoint = 0;
        java.lang.String stringExtKtNumberStringMyInfoPoint = null;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;

        // Mask 0x32 covers myInfo, myInfo.point and the full-refresh bit 0x20.
        if ((dirtyFlags & 0x32L) != 0) {

                    // A null MyInfo leaves myInfoPoint at 0, so the label shows the formatting of
                    // 0 rather than being cleared.
                    if (myInfo != null) {
                        // read myInfo.point
                        myInfoPoint = myInfo.getPoint();
                    }


                    // read StringExt.NumberString(myInfo.point)
                    stringExtKtNumberStringMyInfoPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoPoint);
        }
        // Mask 0x29 covers viewModel, its intervalItemTimeSec value and the full-refresh bit 0x20.
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.intervalItemTimeSec
                    viewModelIntervalItemTimeSec1 = viewModel.getIntervalItemTimeSec();
                }
                // Re-registers slot 0 on each pass, so the listener follows whichever
                // ObservableInt the current view model returns, including null when there is no
                // view model.
                updateRegistration(0, viewModelIntervalItemTimeSec1);


                // With no view model or no ObservableInt, 0 is passed on to bindItemTimeText.
                if (viewModelIntervalItemTimeSec1 != null) {
                    // read viewModel.intervalItemTimeSec.get()
                    viewModelIntervalItemTimeSec = viewModelIntervalItemTimeSec1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh, because they are final objects fixed
            // at construction.
            this.btnBelow25.setOnClickListener(mCallback44);
            this.btnBelow50.setOnClickListener(mCallback43);
            this.btnClose.setOnClickListener(mCallback49);
            this.btnFreeShop1.setOnClickListener(mCallback46);
            this.btnFreeShop2.setOnClickListener(mCallback47);
            this.btnFreeShop3.setOnClickListener(mCallback48);
            this.btnRandom.setOnClickListener(mCallback42);
            this.btnStart.setOnClickListener(mCallback45);
            // The root layout carries id 1, which runs the same onCloseBtnClicked handler as
            // btnClose's id 9, so a tap on the popup background acts like the close button.
            this.mboundView0.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringExtKtNumberStringMyInfoPoint);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindItemTimeText(this.mboundView2, viewModelIntervalItemTimeSec);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        net.calrizo.randomchat.android.ui.home.popup.ConnectDistanceDialogFragment mainView = mMainView;
        // The fragment is copied to a local and checked once; with no fragment set, every click is
        // dropped.
        if (mainView != null) {
            switch(sourceId) {
                // Cases 1 and 9 both go to onCloseBtnClicked: 1 comes from the root view and 9
                // from btnClose.
                case 1: {
                    mainView.onCloseBtnClicked();
                    break;
                }
                case 2: {
                    mainView.onRandomBtnClicked();
                    break;
                }
                case 3: {
                    mainView.onBelow50BtnClicked();
                    break;
                }
                case 4: {
                    mainView.onBelow25BtnClicked();
                    break;
                }
                case 5: {
                    mainView.onStartBtnClicked();
                    break;
                }
                case 6: {
                    mainView.onFreeShop1Clicked();
                    break;
                }
                case 7: {
                    mainView.onFreeShop2Clicked();
                    break;
                }
                case 8: {
                    mainView.onFreeShop3Clicked();
                    break;
                }
                case 9: {
                    mainView.onCloseBtnClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.intervalItemTimeSec
        flag 1 (0x2L): myInfo
        flag 2 (0x4L): mainView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): myInfo.point
        flag 5 (0x20L): null
    flag mapping end*/
}
