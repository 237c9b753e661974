/*
 * Binds the connect-show-distance popup layout to three variables: a
 * ConnectShowDistDialogFragment, a MyInfo and a HomeViewModel. Setters and observable callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose inputs changed: the point text from MyInfo.getPoint and the
 * item-time text from the view model's showDistItemTimeSec. Six click listeners are attached on
 * the first full pass and route through _internalCallbackOnClick to the fragment read at click
 * time, so the fragment can be set or replaced without any view being rebound.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

public class PopupConnectShowDistanceBindingImpl extends PopupConnectShowDistanceBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and sViewsWithIds maps views that carry no binding
        // expression to slots 8 to 14 of the bindings array; slots 0 to 7 hold the bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 8);
        // rlHeader is looked up in the com.rchat.web R class, while every other id here comes from
        // this module's R.
        sViewsWithIds.put(com.rchat.web.R.id.rlHeader, 9);
        sViewsWithIds.put(R.id.rlTxtRound, 10);
        sViewsWithIds.put(R.id.llItemPanel, 11);
        sViewsWithIds.put(R.id.txt_show_dist_bottom_desc, 12);
        sViewsWithIds.put(R.id.ll_center_img, 13);
        sViewsWithIds.put(R.id.ll_free_shop, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupConnectShowDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 15 covers slots 0 to 14, and mapBindings fills each slot with the
        // view it finds for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupConnectShowDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observation slot 0 for the view model's
        // showDistItemTimeSec and slot 1 for MyInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are reset to null once the views have been collected into the
        // bindings array.
        this.btnClose.setTag(null);
        this.btnFreeShop1.setTag(null);
        this.btnFreeShop2.setTag(null);
        this.btnFreeShop3.setTag(null);
        this.btnStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtShowDistItemTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback110 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback108 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        mCallback113 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback111 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback109 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        // Sets the full-pass bit so that the first executeBindings attaches the listeners and
        // fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x20 alone selects every block
                // in executeBindings: each of its masks (0x32, 0x29, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including 0x4 from setMainView, which no view
            // reads, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 21, 17 and 18 go to setMainView, setMyInfo and setViewModel. Any other id
        // returns false and leaves the binding unchanged, and a value of the wrong type fails the
        // cast.
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment) variable);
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
    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment MainView) {
        this.mMainView = MainView;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so this rebind refreshes no
            // view; the click handlers read mMainView directly when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves observation slot 1 to the new MyInfo, so changes to the previous object stop
        // reaching onChangeMyInfo.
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
        // Bit 0x8 falls in the 0x29 mask, so the next pass re-reads showDistItemTimeSec from the
        // new view model and moves slot 0 onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to updateRegistration. Returning true tells the base
        // class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDistItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDistItemTimeSec(androidx.databinding.ObservableInt ViewModelShowDistItemTimeSec, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        // 0: whole object changed, 14: point changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // A point-only change sets 0x10, which lies in the 0x32 mask, so only the
                    // point text is recomputed. Field ids other than 0 and 14 return false and
                    // cause no rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
        int myInfoPoint = 0;
        java.lang.String stringExtKtNumberStringMyInfoPoint = null;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowDistItemTimeSec = null;
        int viewModelShowDistItemTimeSecGet = 0;

        // This block runs for a new MyInfo (0x2), a point change (0x10) or a full pass (0x20).
        // With a null MyInfo the point stays 0, and NumberString(0) is still shown.
        if ((dirtyFlags & 0x32L) != 0) {



                if (myInfo != null) {
                    // read myInfo.point
                    myInfoPoint = myInfo.getPoint();
                }
                // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfo.point)
                stringExtKtNumberStringMyInfoPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoPoint);
        }
        // This block runs for a time change (0x1), a new view model (0x8) or a full pass (0x20).
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showDistItemTimeSec
                    viewModelShowDistItemTimeSec = viewModel.getShowDistItemTimeSec();
                }
                // The registration is updated even when the observable is null, which drops the
                // watch on the previous observable. When it is non-null, later changes to it come
                // back through onFieldChange as slot 0.
                updateRegistration(0, viewModelShowDistItemTimeSec);


                if (viewModelShowDistItemTimeSec != null) {
                    // read viewModel.showDistItemTimeSec.get()
                    viewModelShowDistItemTimeSecGet = viewModelShowDistItemTimeSec.get();
                }
        }
        // Listeners are attached only on the full pass because they never change. The root
        // ConstraintLayout gets source id 1, so a tap outside the buttons closes the popup just as
        // btnClose does.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnClose.setOnClickListener(mCallback113);
            this.btnFreeShop1.setOnClickListener(mCallback110);
            this.btnFreeShop2.setOnClickListener(mCallback111);
            this.btnFreeShop3.setOnClickListener(mCallback112);
            this.btnStart.setOnClickListener(mCallback109);
            this.mboundView0.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringExtKtNumberStringMyInfoPoint);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // When there is no view model, the time passed to bindItemTimeText is 0.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindItemTimeText(this.txtShowDistItemTime, viewModelShowDistItemTimeSecGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mMainView and does nothing if it is null, so a click before
        // setMainView is ignored. Cases 1 and 6 both call onCloseBtnClicked.
        switch(sourceId) {
            case 1: {
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {
                    mainView.onCloseBtnClicked();
                }
                break;
            }
            case 2: {
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {
                    mainView.onStartBtnClicked();
                }
                break;
            }
            case 3: {
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {
                    mainView.onFreeShop1Clicked();
                }
                break;
            }
            case 4: {
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {
                    mainView.onFreeShop2Clicked();
                }
                break;
            }
            case 5: {
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {
                    mainView.onFreeShop3Clicked();
                }
                break;
            }
            case 6: {
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment mainView = mMainView;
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
}
