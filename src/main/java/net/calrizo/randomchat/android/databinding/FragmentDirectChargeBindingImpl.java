/*
 * Concrete binding for fragment_direct_charge. It keeps six dirty bits and rewrites only the views
 * whose inputs changed. The setters and the observed-object callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings copies and clears those bits under the lock, reads the
 * fragment's selected-item LiveData and the MyInfo point, formats them with
 * StringExtKt.NumberString, and writes the texts whose masks match. Two click listeners are built
 * once in the constructor and attached on the first full pass. Both route through
 * _internalCallbackOnClick, which uses the source id to call onGoBack or onCharge on the fragment.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;

public class FragmentDirectChargeBindingImpl extends FragmentDirectChargeBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array. These ids take 6 to 12; the constructor's
        // casts show that slots 0 to 5 are the root, back, tvMyPoint, tvMoney, tvPoint and
        // btCharge.
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.rl_title_bar, 8);
        sViewsWithIds.put(R.id.txt_shop, 9);
        sViewsWithIds.put(R.id.llItems, 10);
        sViewsWithIds.put(R.id.etName, 11);
        sViewsWithIds.put(R.id.etPhone, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 1: attached to back, and calls mainView.onGoBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentDirectChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, one for each view the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDirectChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 is the MyInfo and index 1 is the selected-item LiveData. These
        // match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tags on the six views that mapBindings found by tag.
        this.back.setTag(null);
        this.btCharge.setTag(null);
        this.llContainer.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMyPoint.setTag(null);
        this.tvPoint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback14 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5. It falls inside the 0x37, 0x26 and 0x31 masks, so a full
                // invalidation recomputes every text and also reattaches both listeners.
                mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells ViewDataBinding a dirty bit was set, which leads to a rebind.
        // Unknown indices return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
            case 1 :
                return onChangeMainViewSelectedItem((androidx.lifecycle.LiveData<net.calrizo.randomchat.android.model.DirectChargeItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // point
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewSelectedItem(androidx.lifecycle.LiveData<net.calrizo.randomchat.android.model.DirectChargeItem> MainViewSelectedItem, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // mainView
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment) variable);
        }
        // myInfo
        else if (17 == variableId) {
            setMyInfo((net.calrizo.randomchat.android.model.MyInfo) variable);
        }
        // viewModel
        else if (18 == variableId) {
            setViewModel((net.calrizo.randomchat.android.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment MainView) {
        // Bit 0x4 lies in the 0x26 mask, so the next pass reads selectedItem from the new fragment
        // and registers that LiveData again. notifyPropertyChanged(21) informs anyone observing
        // this binding.
        this.mMainView = MainView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // This call comes before the field is stored, so observation moves from the old MyInfo to
        // the new one at index 0.
        updateRegistration(0, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int myInfoPoint = 0;
        java.lang.String commaUtilNumberStringMainViewSelectedItemPoint = null;
        java.lang.String commaUtilNumberStringMainViewSelectedItemPrice = null;
        androidx.lifecycle.LiveData<net.calrizo.randomchat.android.model.DirectChargeItem> mainViewSelectedItem = null;
        java.lang.String commaUtilNumberStringMyInfoPoint = null;
        int mainViewSelectedItemPointInt = 0;
        int mainViewSelectedItemPrice = 0;

        // The bits are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment mainView = mMainView;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        // 0x37 covers bits 0, 1, 2, 4 and 5, which are all the bits that feed a computed text. The
        // viewModel bit 0x8 is not included.
        if ((dirtyFlags & 0x37L) != 0) {



                // 0x26 means the selected item, the fragment or a full invalidation changed.
                if ((dirtyFlags & 0x26L) != 0) {
                        if (mainView != null) {
                            // read mainView.selectedItem
                            mainViewSelectedItem = mainView.getSelectedItem();
                        }
                    // Registers whatever was read at local index 1, replacing the earlier
                    // registration, so later value changes come through onFieldChange case 1.
                    updateLiveDataRegistration(1, mainViewSelectedItem);


                    // If the LiveData or its value is null, point and price stay 0. They are still
                    // formatted and written, so the texts show the formatted 0 rather than stale
                    // numbers.
                    if (mainViewSelectedItem != null) {
                        // read mainView.selectedItem.value
                        net.calrizo.randomchat.android.model.DirectChargeItem mainViewSelectedItemValue = mainViewSelectedItem.getValue();


                        if (mainViewSelectedItemValue != null) {
                            // read mainView.selectedItem.value.point
                            mainViewSelectedItemPointInt = mainViewSelectedItemValue.getPoint();
                            // read mainView.selectedItem.value.price
                            mainViewSelectedItemPrice = mainViewSelectedItemValue.getPrice();
                        }
                    }


                        // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(mainView.selectedItem.value.point)
                        commaUtilNumberStringMainViewSelectedItemPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(mainViewSelectedItemPointInt);
                        // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(mainView.selectedItem.value.price)
                        commaUtilNumberStringMainViewSelectedItemPrice = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(mainViewSelectedItemPrice);
                }
                // 0x31 means myInfo, its point, or a full invalidation changed. A null myInfo
                // leaves the point at 0.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (myInfo != null) {
                            // read myInfo.point
                            myInfoPoint = myInfo.getPoint();
                        }

                            // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfo.point)
                            commaUtilNumberStringMyInfoPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoPoint);
                }
        }
        // The listeners are fixed objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.back.setOnClickListener(mCallback14);
            this.btCharge.setOnClickListener(mCallback15);
        }
        // Uses the same mask as the computation above, so the texts are set only when fresh values
        // were built.
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, commaUtilNumberStringMainViewSelectedItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, commaUtilNumberStringMainViewSelectedItemPoint);
        }
        // Writes the own-point text when the 0x31 mask matches.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyPoint, commaUtilNumberStringMyInfoPoint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for back and
        // 2 for btCharge.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onGoBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;
                // mainView
                net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment mainView = mMainView;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {




                    mainView.onCharge();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInfo
        flag 1 (0x2L): mainView.selectedItem
        flag 2 (0x4L): mainView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): myInfo.point
        flag 5 (0x20L): null
    flag mapping end*/
}
