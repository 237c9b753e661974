/*
 * Binds the gift purchase layout to three inputs. The activity receives back and purchase taps,
 * the view model's dataLoading LiveData shows or hides the progress bar, and a GifticonInfo fills
 * the name, memo and price views. Each setter stores its value, ORs its own bit into mDirtyFlags
 * and requests a rebind. onFieldChange sets bit 0x1 when the observed LiveData changes.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * mask hits those flags: 0x15 for loading, 0x18 for gifticon text and 0x10 for listeners.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;

public class ActivityPurchaseGiftBindingImpl extends ActivityPurchaseGiftBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitleBar, 7);
        sViewsWithIds.put(R.id.etRecvPhoneNumber, 8);
        sViewsWithIds.put(R.id.tvHint, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 is the purchase button. It has no public handle and is reached only through this
     * field, which receives the onPurchase callback.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public ActivityPurchaseGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the dataLoading LiveData, which
        // executeBindings registers with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.pbLoading.setTag(null);
        this.tvGoodName.setTag(null);
        this.tvMmemo.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback93 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // The callbacks are created first because the rebind scheduled here attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the listener bit. Both 0x10 & 0x15 and 0x10 & 0x18 equal 0x10, so a full
                // invalidation also recomputes loading visibility and every gifticon text.
                mDirtyFlags = 0x10L;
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
        // Ids 5, 18 and 1 go to the activity, view model and gifticon setters. Any other id
        // returns false and sets nothing.
        if (5 == variableId) {
            setActivity((net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity) variable);
        }
        else if (18 == variableId) {
            setViewModel((net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonViewModel) variable);
        }
        else if (1 == variableId) {
            setGifticon((net.calrizo.randomchat.android.model.GifticonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in none of the masks executeBindings tests, so a new activity redraws
            // nothing. Taps read mActivity directly when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x15, so a new view model makes the next pass fetch its
            // dataLoading LiveData and register it in slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setGifticon(@Nullable net.calrizo.randomchat.android.model.GifticonInfo Gifticon) {
        this.mGifticon = Gifticon;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x18, so a new gifticon rewrites the name, memo and price
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the loading LiveData, is handled. Any other id returns
                // false, and no rebind follows.
                return onChangeViewModelDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, which lies inside mask 0x15, so the pass it triggers
            // re-reads the loading value and updates pbLoading. Returning true reports the change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDataLoading = null;
        int ViewModelDataLoadingViewVISIBLEViewGONE = 0;
        java.lang.String gifticonGoodMemo = null;
        java.lang.String gifticonBrandMemo = null;
        java.lang.String gifticonGoodName = null;
        int gifticonPriceGifticonFeeInt0 = 0;
        net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity activity = mActivity;
        net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonViewModel viewModel = mViewModel;
        net.calrizo.randomchat.android.model.GifticonInfo gifticon = mGifticon;
        boolean viewModelDataLoadingGetValue = false;
        java.lang.Boolean viewModelDataLoadingValue = null;

        // Mask 0x15 covers a LiveData change, a new view model and a full invalidation, and any
        // one of them re-reads the loading state.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDataLoading()
                    viewModelDataLoading = viewModel.getDataLoading();
                }
                // Slot 0 is updated even when the LiveData is null, and that slot is what routes
                // later value changes to onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelDataLoading);


                if (viewModelDataLoading != null) {
                    // read viewModel.getDataLoading().getValue()
                    viewModelDataLoadingValue = viewModelDataLoading.getValue();
                }

                // read ViewModel.dataLoading.getValue()
                viewModelDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingValue);
            // Bits 0x40 and 0x20 record the chosen branch only in the local copy and are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x15L) != 0) {
                // safeUnbox has already turned a null Boolean into false, so a missing view model
                // or an unset value maps to View.GONE.
                if(viewModelDataLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewModel.dataLoading.getValue() ? View.VISIBLE : View.GONE
                ViewModelDataLoadingViewVISIBLEViewGONE = ((viewModelDataLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 is hit by a new gifticon or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {



                // The fields are read only when gifticon is non-null. Price is shown as price plus
                // fee, so price 5000 with fee 300 gives 5300. The memo is the brand memo, a
                // newline, then the good memo, so "Cafe" and "Latte" give "Cafe\nLatte".
                if (gifticon != null) {
                    // read gifticon.good_memo
                    gifticonGoodMemo = gifticon.getGood_memo();
                    // read gifticon.price
                    gifticonPriceGifticonFeeInt0 = gifticon.getPrice();
                    // read gifticon.price + gifticon.fee
                    gifticonPriceGifticonFeeInt0 = gifticonPriceGifticonFeeInt0 + gifticon.getFee();
                    // read gifticon.good_name
                    gifticonGoodName = gifticon.getGood_name();
                    // read gifticon.brand_memo
                    gifticonBrandMemo = gifticon.getBrand_memo();
                }

                // read (gifticon.brand_memo) + ("\n")
                gifticonBrandMemo = gifticonBrandMemo + ("\n");
                // read ((gifticon.brand_memo) + ("\n")) + (gifticon.good_memo)
                gifticonGoodMemo = gifticonBrandMemo + gifticonGoodMemo;
        }
        // Listeners are attached only on a full invalidation and are then kept.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback93);
            this.mboundView4.setOnClickListener(mCallback94);
        }
        // Uses the same mask as the computation above, so visibility is set exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x15L) != 0) {

            this.pbLoading.setVisibility(ViewModelDataLoadingViewVISIBLEViewGONE);
        }
        // tvPrice goes through the app's bindValueText adapter with the summed int, while the name
        // and memo go through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodName, gifticonGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMmemo, gifticonGoodMemo);
            net.calrizo.randomchat.android.lib.BindingAdaptersKt.bindValueText(this.tvPrice, gifticonPriceGifticonFeeInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is btnBack, which calls onBack, and source id 2 is the purchase button,
        // which calls onPurchase. With no activity set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // The check uses the local copy of mActivity, so a concurrent setActivity cannot
                // null it between the check and the call.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onPurchase();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataLoading
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): gifticon
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.dataLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
