/*
 * Binds the history popup layout to MyInfo and a HomeViewModel: the point total goes to txtPoint,
 * the view model's pointHistory list goes to the RecyclerView, and its pointHistoryLoading flag
 * drives the swipe-refresh spinner. Setters and observer callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose mask they hit. The fragment variable is stored, but it drives no view and starts no
 * rebind.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rchat.web.R;

public class PopupHistoryBindingImpl extends PopupHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 13 of the bindings array hold views that only have ids; slots 0 to 3 are the
        // bound root, txtPoint, swipeRefreshLayout and listView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come from two R classes: rlHeader and btnBack from com.rchat.web.R, and the rest
        // from this module's R.
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.iv_back, 5);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_history, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.rlHistoryDesc, 8);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_my_point_title, 9);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.rlTxtRound, 10);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_history_time, 11);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_history_content, 12);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_history_point, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observation slots: 0 for MyInfo, 1 for pointHistoryLoading and 2 for
        // pointHistory, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.txtPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass bit. Every mask in executeBindings (0x61, 0x56, 0x52,
                // 0x54) includes it, so the first pass fills all three views.
                mDirtyFlags = 0x40L;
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
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.HistoryDialogFragment) variable);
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
    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.HistoryDialogFragment MainView) {
        // Only stores the reference: it sets no dirty bit, sends no property notification and
        // requests no rebind, since no view reads the fragment.
        this.mMainView = MainView;
    }
    @Override
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves slot 0 onto the new MyInfo so that onChangeMyInfo follows it, then sets 0x1 so the
        // point text is recomputed.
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
            // 0x10 is in both 0x52 and 0x54, so a new view model causes both the loading flag and
            // the list to be re-read, and slots 1 and 2 to be moved onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
            case 1 :
                return onChangeViewModelPointHistoryLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPointHistory((androidx.databinding.ObservableArrayList<net.calrizo.randomchat.android.model.HistoryInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        // 0: whole object changed, 14: point changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // A point change (field id 14) sets 0x20, which selects only the txtPoint
                    // block; other field ids return false.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointHistoryLoading(androidx.databinding.ObservableBoolean ViewModelPointHistoryLoading, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 notifications set 0x2, which only the 0x52 block reads, and that
                    // block drives setRefreshing.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointHistory(androidx.databinding.ObservableArrayList<net.calrizo.randomchat.android.model.HistoryInfo> ViewModelPointHistory, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 notifications set 0x4, which only the 0x54 block reads, and that
                    // block rebinds the list.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myInfoPoint = 0;
        java.lang.String stringExtKtNumberStringMyInfoPoint = null;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelPointHistoryLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelPointHistoryLoading = null;
        androidx.databinding.ObservableArrayList<net.calrizo.randomchat.android.model.HistoryInfo> viewModelPointHistory = null;

        // This block runs for 0x1, 0x20 or 0x40, and a null MyInfo leaves the point at 0, shown as
        // NumberString(0).
        if ((dirtyFlags & 0x61L) != 0) {



                if (myInfo != null) {
                    // read myInfo.point
                    myInfoPoint = myInfo.getPoint();
                }
                // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfo.point)
                stringExtKtNumberStringMyInfoPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoPoint);
        }
        // The outer mask 0x56 is the union of the two inner masks, so the view model getters run
        // only when one of their blocks will apply. For example, a loading change alone (0x2)
        // enters the outer block and the 0x52 block but skips 0x54, which leaves the list
        // untouched.
        if ((dirtyFlags & 0x56L) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointHistoryLoading
                        viewModelPointHistoryLoading = viewModel.getPointHistoryLoading();
                    }
                    // The registration is updated even when the value is null, so the flag of a
                    // replaced view model is no longer watched.
                    updateRegistration(1, viewModelPointHistoryLoading);


                    if (viewModelPointHistoryLoading != null) {
                        // read viewModel.pointHistoryLoading.get()
                        viewModelPointHistoryLoadingGet = viewModelPointHistoryLoading.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointHistory
                        viewModelPointHistory = viewModel.getPointHistory();
                    }
                    updateRegistration(2, viewModelPointHistory);
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // When there is no view model, the list is handed null.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindHistoryListItems(this.listView, viewModelPointHistory);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // When there is no view model, the spinner is turned off, because the flag keeps its
            // default of false.
            this.swipeRefreshLayout.setRefreshing(viewModelPointHistoryLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPoint, stringExtKtNumberStringMyInfoPoint);
        }
    }
}
