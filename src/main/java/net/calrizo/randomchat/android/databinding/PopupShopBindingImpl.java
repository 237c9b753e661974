/*
 * Binds the shop popup layout to three variables (a MyInfo, a ShopDialog and a HomeViewModel) and
 * keeps the point text, the gift row, the direct-charge views and three item timers in step with
 * them. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the values behind them and writes
 * only the views whose masks match. MyInfo and five view-model observables are watched through
 * local slots 0–5, which are re-registered on each read so that a replaced observable is followed.
 * A click on the gift row goes to the current ShopDialog's onGift.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rchat.web.R;

/**
 * Implements the callback listener so that the click wrapper built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class PopupShopBindingImpl extends PopupShopBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indices in the bindings array for views 12–40; indices 0–11 are not
        // listed here and are the root plus the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 12);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop, 13);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.rl_txt_round, 14);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.ll_shop_desc, 15);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_alert1, 16);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_alert2, 17);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.ll_item_panel, 18);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_gender_item, 19);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_gender_item, 20);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_show_dist_item, 21);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_show_dist_item, 22);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_interval_item, 23);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_interval_item, 24);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.rl_free_shoop_btn, 25);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_buy_free_point, 26);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_free_point, 27);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.iv_free_shop_line, 28);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_buy_point1, 29);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_point1, 30);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_buy_point2, 31);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_point2, 32);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_buy_point3, 33);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_point3, 34);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_shop_buy_point4, 35);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_buy_point4, 36);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.ll_free_shop, 37);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_free_shop_2, 38);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_free_shop_3, 39);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.btn_shop_close, 40);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The one click wrapper, with source id 1, which executeBindings attaches to llGift on a full
     * invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Pending-work bits, starting as all ones so the first pass refreshes everything: 0x1–0x20 are
     * the six watched sources by slot, 0x40 is mainView, 0x80 is viewModel, 0x100 is a MyInfo
     * property change with field id 14, and 0x200 is a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public PopupShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 41 entries because the highest index used by the id map and the casts is 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PopupShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0–5) used by updateRegistration and
        // onFieldChange; the casts must follow the base constructor's parameter order so that each
        // array entry lands in the matching public field.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the root and the views at indices 1–11 once they have been mapped
        // into fields.
        this.btnDirectCharge.setTag(null);
        this.llDirectCharge.setTag(null);
        this.llGift.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDirectChargeTime.setTag(null);
        this.txtGenderItemTime.setTag(null);
        this.txtGenderItemTimeS.setTag(null);
        this.txtIntervalItemTime.setTag(null);
        this.txtIntervalItemTimeS.setTag(null);
        this.txtPoint.setTag(null);
        this.txtShowDistItemTime.setTag(null);
        this.txtShowDistItemTimeS.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so that the first executeBindings fills every bound view
        // and attaches the gift click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 is part of every view-update mask in
                // executeBindings, so this single bit makes every branch run.
                mDirtyFlags = 0x200L;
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
        if (17 == variableId) {
            setMyInfo((net.calrizo.randomchat.android.model.MyInfo) variable);
        }
        else if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.ShopDialog) variable);
        }
        else if (18 == variableId) {
            setViewModel((net.calrizo.randomchat.android.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves slot 4's listener to the new MyInfo before storing it, so that later property
        // changes on that object reach onChangeMyInfo.
        updateRegistration(4, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            // 0x10 is in the point, gift and direct-charge masks, so a new MyInfo refreshes all
            // three.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setMainView(@Nullable net.calrizo.randomchat.android.ui.home.popup.ShopDialog MainView) {
        // No view reads mainView during binding and 0x40 is in no mask; the gift click reads
        // mMainView when it fires, so a new dialog takes effect without any view update.
        this.mMainView = MainView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is not registered itself; executeBindings registers its observables.
            // 0x80 is in every view-model mask and in the direct-charge mask, so all views it
            // drives are refreshed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIntervalItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDirectChargeEventVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDirectChargeEventTimeSec((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
            case 5 :
                return onChangeViewModelShowDistItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenderItemTimeSec(androidx.databinding.ObservableInt ViewModelGenderItemTimeSec, int fieldId) {
        // Field id 0 stands for the whole observable, which is what ObservableInt sends on set();
        // only that marks the gender timer dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntervalItemTimeSec(androidx.databinding.ObservableInt ViewModelIntervalItemTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectChargeEventVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDirectChargeEventVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectChargeEventTimeSec(androidx.databinding.ObservableField<java.lang.String> ViewModelDirectChargeEventTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 refreshes everything MyInfo feeds. Field id 14 sets only 0x100, which is part of
     * the point masks alone, so it updates txtPoint and nothing else.
     */
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDistItemTimeSec(androidx.databinding.ObservableInt ViewModelShowDistItemTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // written adds fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below matter when a source is null; for example, a null myInfo leaves the
        // point at 0 and gifticon false, so txtPoint shows NumberString(0) and llGift is GONE.
        java.lang.String myInfoPointDisplay = null;
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        int myInfoPoint = 0;
        int myInfoVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDirectChargeEventVisibility = null;
        net.calrizo.randomchat.android.ui.home.popup.ShopDialog mainView = mMainView;
        boolean myInfoGifticonVisible = false;
        androidx.databinding.ObservableInt viewModelGenderItemTimeSec = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDirectChargeEventTimeSec = null;
        java.lang.String viewModelDirectChargeEventTimeSecGet = null;
        int btnDirectChargeVisibility = 0;
        net.calrizo.randomchat.android.ui.home.HomeViewModel viewModel = mViewModel;
        int viewModelShowDistItemTimeSecGet = 0;
        int llDirectChargeVisibility = 0;
        int viewModelIntervalItemTimeSecGet = 0;
        boolean viewModelDirectChargeEventVisibilityGet = false;
        java.lang.Boolean viewModelDirectChargeEventVisibilityGet1 = null;
        boolean directChargeHidden = false;
        boolean directChargeButtonHidden = false;
        int viewModelGenderItemTimeSecGet = 0;
        androidx.databinding.ObservableInt viewModelIntervalItemTimeSec = null;
        androidx.databinding.ObservableInt viewModelShowDistItemTimeSec = null;

        // 0x394 joins every bit that can affect a MyInfo-derived value: full invalidate, the id-14
        // property, viewModel, MyInfo itself and the event-visibility observable.
        if ((dirtyFlags & 0x394L) != 0) {
            // The point is formatted after the null check, so a missing MyInfo still produces
            // text, built from 0.
            if((dirtyFlags & 0x310L) != 0) {

                    if (myInfo != null) {
                        // read myInfo.point
                        myInfoPoint = myInfo.getPoint();
                    }


                    // read NumberString(myInfo.point)
                    myInfoPointDisplay = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoPoint);
            }
            // Only a whole-object change or a full invalidate recomputes the gift row, because the
            // id-14 bit is not part of this mask.
            if((dirtyFlags & 0x210L) != 0) {

                    if (myInfo != null) {
                        // read myInfo.gifticonVisible
                        myInfoGifticonVisible = myInfo.getGifticonVisible();
                    }
                if((dirtyFlags & 0x210L) != 0) {
                    if(myInfoGifticonVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read myInfo.gifticonVisible ? View.VISIBLE : View.GONE
                    myInfoVisibility = ((myInfoGifticonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x294L) != 0) {



                    // The variable first holds directChargeVisible and is then negated in place;
                    // with a null myInfo it stays false, becomes true, and the button is hidden.
                    if (myInfo != null) {
                        // read myInfo.directChargeVisible
                        directChargeHidden = myInfo.isDirectChargeVisible();
                    }


                    // read !myInfo.directChargeVisible
                    directChargeHidden = !directChargeHidden;
                if((dirtyFlags & 0x294L) != 0) {
                    // 0x400 marks that direct charge is visible, which tells the block below to
                    // read the event flag that the OR then needs.
                    if(directChargeHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // 0x2af joins full invalidate, viewModel and the five observable bits; each inner block
        // re-reads its observable only when its own bit, viewModel or invalidate is set.
        if ((dirtyFlags & 0x2afL) != 0) {


            if((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderItemTimeSec
                        viewModelGenderItemTimeSec = viewModel.getGenderItemTimeSec();
                    }
                    // Moves slot 0's listener to whatever observable the view model returns now;
                    // with no view model, null is passed and the slot is left without a listener.
                    updateRegistration(0, viewModelGenderItemTimeSec);


                    // A null observable leaves the seconds at 0, which then goes to both timer
                    // adapters.
                    if (viewModelGenderItemTimeSec != null) {
                        // read viewModel.genderItemTimeSec.get()
                        viewModelGenderItemTimeSecGet = viewModelGenderItemTimeSec.get();
                    }
            }
            if((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intervalItemTimeSec
                        viewModelIntervalItemTimeSec = viewModel.getIntervalItemTimeSec();
                    }
                    updateRegistration(1, viewModelIntervalItemTimeSec);


                    if (viewModelIntervalItemTimeSec != null) {
                        // read viewModel.intervalItemTimeSec.get()
                        viewModelIntervalItemTimeSecGet = viewModelIntervalItemTimeSec.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.directChargeEventVisibility
                        viewModelDirectChargeEventVisibility = viewModel.getDirectChargeEventVisibility();
                    }
                    updateRegistration(2, viewModelDirectChargeEventVisibility);


                    // A null observable or a null value both become false after safeUnbox, which
                    // hides llDirectCharge.
                    if (viewModelDirectChargeEventVisibility != null) {
                        // read viewModel.directChargeEventVisibility.get()
                        viewModelDirectChargeEventVisibilityGet1 = viewModelDirectChargeEventVisibility.get();
                    }


                    // unbox viewModel.directChargeEventVisibility.get()
                    viewModelDirectChargeEventVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDirectChargeEventVisibilityGet1);
                if((dirtyFlags & 0x284L) != 0) {
                    if(viewModelDirectChargeEventVisibilityGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.directChargeEventVisibility.get() ? View.VISIBLE : View.GONE
                    llDirectChargeVisibility = ((viewModelDirectChargeEventVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null observable or a null value leaves tvDirectChargeTime with null text.
            if((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.directChargeEventTimeSec
                        viewModelDirectChargeEventTimeSec = viewModel.getDirectChargeEventTimeSec();
                    }
                    updateRegistration(3, viewModelDirectChargeEventTimeSec);


                    if (viewModelDirectChargeEventTimeSec != null) {
                        // read viewModel.directChargeEventTimeSec.get()
                        viewModelDirectChargeEventTimeSecGet = viewModelDirectChargeEventTimeSec.get();
                    }
            }
            if((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDistItemTimeSec
                        viewModelShowDistItemTimeSec = viewModel.getShowDistItemTimeSec();
                    }
                    updateRegistration(5, viewModelShowDistItemTimeSec);


                    if (viewModelShowDistItemTimeSec != null) {
                        // read viewModel.showDistItemTimeSec.get()
                        viewModelShowDistItemTimeSecGet = viewModelShowDistItemTimeSec.get();
                    }
            }
        }
        // Runs whenever direct charge is visible, even if only MyInfo changed and the 0x284 block
        // was skipped, because the button then depends on the event flag. Example: MyInfo changes
        // (0x10), directChargeVisible is true and the event flag is true, so this block reads true
        // and the button becomes GONE.
        if ((dirtyFlags & 0x400L) != 0) {



                if (viewModel != null) {
                    // read viewModel.directChargeEventVisibility
                    viewModelDirectChargeEventVisibility = viewModel.getDirectChargeEventVisibility();
                }
                updateRegistration(2, viewModelDirectChargeEventVisibility);


                // read viewModel.directChargeEventVisibility.get()
                viewModelDirectChargeEventVisibilityGet1 = ((viewModelDirectChargeEventVisibility != null) ? viewModelDirectChargeEventVisibility.get() : null);


                // unbox viewModel.directChargeEventVisibility.get()
                viewModelDirectChargeEventVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDirectChargeEventVisibilityGet1);
            if((dirtyFlags & 0x284L) != 0) {
                if(viewModelDirectChargeEventVisibilityGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Example: directChargeVisible true and event flag false give false || false, so
        // btnDirectCharge is VISIBLE; with the event flag true the button is GONE while
        // llDirectCharge shows.
        if((dirtyFlags & 0x294L) != 0) {

                // the button is hidden when direct charge is not visible or the direct charge event is shown
                directChargeButtonHidden = directChargeHidden || viewModelDirectChargeEventVisibilityGet;
            if((dirtyFlags & 0x294L) != 0) {
                if(directChargeButtonHidden) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // The direct-charge button and the event layout always get opposite visibility
                // whenever direct charge is visible.
                btnDirectChargeVisibility = ((directChargeButtonHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // View writes come last, each guarded by the mask of the values it uses, so a change to
        // one source leaves the other views untouched.
        if ((dirtyFlags & 0x294L) != 0) {

            this.btnDirectCharge.setVisibility(btnDirectChargeVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.llDirectCharge.setVisibility(llDirectChargeVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Setting the listener only on a full invalidate is enough, because the wrapper never
            // changes and reads the dialog at click time.
            this.llGift.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.llGift.setVisibility(myInfoVisibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectChargeTime, viewModelDirectChargeEventTimeSecGet);
        }
        // The same seconds value feeds two views, through bindShopItemTime and
        // bindShopItemTimeSec.
        if ((dirtyFlags & 0x281L) != 0) {

            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindShopItemTime(this.txtGenderItemTime, viewModelGenderItemTimeSecGet);
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindShopItemTimeSec(this.txtGenderItemTimeS, viewModelGenderItemTimeSecGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindShopItemTime(this.txtIntervalItemTime, viewModelIntervalItemTimeSecGet);
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindShopItemTimeSec(this.txtIntervalItemTimeS, viewModelIntervalItemTimeSecGet);
        }
        // This write also runs for the id-14 property alone (0x100), so a point change refreshes
        // only this text.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPoint, myInfoPointDisplay);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindShopItemTime(this.txtShowDistItemTime, viewModelShowDistItemTimeSecGet);
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindShopItemTimeSec(this.txtShowDistItemTimeS, viewModelShowDistItemTimeSecGet);
        }
    }
    /**
     * sourceId is not checked because only one callback, id 1, exists here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        net.calrizo.randomchat.android.ui.home.popup.ShopDialog mainView = mMainView;
        boolean mainViewJavaLangObjectNull = false;



        // With no dialog set, the click does nothing.
        mainViewJavaLangObjectNull = (mainView) != (null);
        if (mainViewJavaLangObjectNull) {


            mainView.onGift();
        }
    }
}
