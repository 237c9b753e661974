/*
 * Binds the buy-sound-item popup's views to a dialog fragment, the user's info and a home view
 * model, and routes the popup's click events to that fragment. Each setter and each observed-field
 * change ORs a bit into mDirtyFlags and asks for a rebind; executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose bits are set. Six click listeners
 * share one dispatcher that maps a source id to a fragment method. The fragment is read at click
 * time, so it can be set after the listeners are attached.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

public class PopupBuySoundItemBindingImpl extends PopupBuySoundItemBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slot in the bindings array;
        // slots 0 to 7 hold the views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 8);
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
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows this to the
     * full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupBuySoundItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupBuySoundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects: local field 0 is myInfo and local field 1 is the
        // view model's soundItemTimeSec.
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
        // Clearing the tags of the bound views marks them as taken by this binding.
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
        mCallback89 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback87 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback86 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback90 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback88 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback85 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so 0x20 alone stands for "refresh everything"; each
                // mask in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass is running, means a rebind is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        // 21 = mainView, 17 = myInfo, 18 = viewModel
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.BuySoundItemDialogFragment) variable);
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
    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.BuySoundItemDialogFragment MainView) {
        this.mMainView = MainView;
        synchronized(this) {
            // 0x4 is in none of executeBindings' masks, so a new fragment changes no view; only
            // the click dispatcher reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves the change listener for slot 0 to the new object, so its later changes reach
        // onFieldChange.
        updateRegistration(0, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 for myInfo and 1 for soundItemTimeSec;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
            case 1 :
                return onChangeViewModelSoundItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        // 0 = all fields, 14 = point
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // A change to the point alone sets 0x10, which the point-text mask 0x31
                    // covers.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSoundItemTimeSec(androidx.databinding.ObservableInt ViewModelSoundItemTimeSec, int fieldId) {
        // The observable int has one value, so only field id 0 counts as a change.
        if (fieldId == 0) {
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
            // Copying and clearing the bits inside the lock means a change that arrives while
            // binding runs sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.calrizo.randomchat.android.ui.home.popup.BuySoundItemDialogFragment mainView = mMainView;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        java.lang.String myInfoPointJavaLangObjectNullMyInfoPoint = null;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;
        int viewModelSoundItemTimeSecGet = 0;
        androidx.databinding.ObservableInt viewModelSoundItemTimeSec = null;

        // 0x31 is 0x20 (full refresh), 0x10 (point changed) and 0x1 (new myInfo); for example a
        // point change gives 0x10 & 0x31 = 0x10, so only the point text is recomputed.
        if ((dirtyFlags & 0x31L) != 0) {
                // read myInfo.point, 0 when there is no myInfo
                myInfoPointJavaLangObjectNullMyInfoPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfo != null ? myInfo.getPoint() : 0);
        }
        // 0x2a is 0x20 (full refresh), 0x8 (new view model) and 0x2 (time value changed).
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.soundItemTimeSec
                    viewModelSoundItemTimeSec = viewModel.getSoundItemTimeSec();
                }
                // Runs even when the observable is null, so switching to a null view model drops
                // the listener on the old one.
                updateRegistration(1, viewModelSoundItemTimeSec);


                if (viewModelSoundItemTimeSec != null) {
                    // read viewModel.soundItemTimeSec.get()
                    viewModelSoundItemTimeSecGet = viewModelSoundItemTimeSec.get();
                }
        }
        // Only the full-refresh bit attaches listeners, so they are set once after invalidateAll,
        // not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnClose.setOnClickListener(mCallback90);
            this.btnFreeShop1.setOnClickListener(mCallback87);
            this.btnFreeShop2.setOnClickListener(mCallback88);
            this.btnFreeShop3.setOnClickListener(mCallback89);
            this.btnStart.setOnClickListener(mCallback86);
            this.mboundView0.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myInfoPointJavaLangObjectNullMyInfoPoint);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // With no view model or no observable the time passed is 0.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindItemTimeText(this.txtShowDistItemTime, viewModelSoundItemTimeSecGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainView
        net.calrizo.randomchat.android.ui.home.popup.BuySoundItemDialogFragment mainView = mMainView;
        // mainView != null
        boolean mainViewJavaLangObjectNull = false;


        // The fragment is copied into a local once, and every case does nothing while it is null.
        switch(sourceId) {
            // Id 1 belongs to the root layout, so tapping the popup background closes it just as
            // the close button (id 6) does.
            case 1: {
                // mainView != null
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onCloseBtnClicked();
                }
                break;
            }
            // Id 2 is btnStart; ids 3, 4 and 5 are free-shop buttons 1, 2 and 3.
            case 2: {
                // mainView != null
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onStartBtnClicked();
                }
                break;
            }
            case 3: {
                // mainView != null
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onFreeShop1Clicked();
                }
                break;
            }
            case 4: {
                // mainView != null
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onFreeShop2Clicked();
                }
                break;
            }
            case 5: {
                // mainView != null
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onFreeShop3Clicked();
                }
                break;
            }
            case 6: {
                // mainView != null
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onCloseBtnClicked();
                }
                break;
            }
        }
    }
}
