/*
 * Binds the charge point popup to a MyInfo and to the AudioChargePointSelectDialogFragment that
 * handles taps. MyInfo is observed: setMyInfo registers it at local slot 0, and its change
 * notifications set dirty bits through onFieldChange. executeBindings reads audioChargePoint once
 * and compares it with 0, 300, 500 and 1000. The matching button gets the selected drawable with
 * white text, the others get the unselected drawable with black text, and tvPoint shows the
 * formatted number. Click listeners are attached only on a full invalidation, and each carries a
 * source id that _internalCallbackOnClick maps to a fragment call, reading mMainView at click
 * time.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment;

public class PopupAudioChargePointSelectBindingImpl extends PopupAudioChargePointSelectBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only llMain is found by id; the root, point label, four amount buttons and close button
        // are found through binding tags.
        sViewsWithIds.put(R.id.llMain, 7);
    }
    /**
     * The root layout also gets a click listener, and taps on it call onCloseBtnClicked, the same
     * as the close button.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public PopupAudioChargePointSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 tvPoint, 2 bt0, 3 bt300, 4 bt500, 5 bt1000, 6 btnClose, 7 llMain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupAudioChargePointSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot that setMyInfo uses for MyInfo.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed for the slot lookup and are cleared now that the views are
        // held in fields.
        this.bt0.setTag(null);
        this.bt1000.setTag(null);
        this.bt300.setTag(null);
        this.bt500.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPoint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 root, 2 bt0, 3 bt300, 4 bt500, 5 bt1000, 6 close. Which view gets which id
        // is set in executeBindings and what each id does is set in _internalCallbackOnClick, so
        // the two must change together.
        mCallback82 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback83 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback84 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback80 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback81 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        // The listeners are created before this call so the first bind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; it alone triggers both the value pass (mask
                // 0xd) and the listener attachment.
                mDirtyFlags = 0x8L;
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
        // myInfo
        if (17 == variableId) {
            setMyInfo((net.calrizo.randomchat.android.model.MyInfo) variable);
        }
        // mainView
        else if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInfo(@Nullable MyInfo MyInfo) {
        // Moves the observer from any earlier MyInfo to this one, so property changes of the new
        // object reach onChangeMyInfo.
        updateRegistration(0, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            // Flag 0x1 lies inside mask 0xd, so replacing MyInfo recomputes every button state and
            // the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMainView(@Nullable AudioChargePointSelectDialogFragment MainView) {
        this.mMainView = MainView;
        synchronized(this) {
            // Flag 0x2 is in no mask checked by executeBindings. The fragment is read only when a
            // click arrives, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, MyInfo.
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyInfo(MyInfo MyInfo, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // audioChargePoint
        else if (fieldId == 8) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a change during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // mMyInfo and mMainView are read into locals once, so the whole pass works on one object.
        net.calrizo.randomchat.android.model.MyInfo myInfo = mMyInfo;
        java.lang.String myInfoGetAudioChargePointNumberString = null;
        boolean myInfoAudioChargePoint500Int1 = false;
        boolean myInfoAudioChargePoint300Int3 = false;
        int myInfoAudioChargePointInt0 = 0;
        boolean myInfoAudioChargePointInt5LLInt01000IntInt0 = false;
        boolean myInfoAudioChargePoint0Int0 = false;
        net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment mainView = mMainView;
        android.graphics.drawable.Drawable bt0Bt0AndroidDrawableBtnAudioChargePointItemSelectedBt0AndroidDrawableBtnAudioChargePointItemUnselected = null;
        android.graphics.drawable.Drawable bt500Bt500AndroidDrawableBtnAudioChargePointItemSelectedBt500AndroidDrawableBtnAudioChargePointItemUnselected = null;
        int bt1000Bt1000AndroidColorWhiteBt1000AndroidColorBlack = 0;
        android.graphics.drawable.Drawable bt1000Bt1000AndroidDrawableBtnAudioChargePointItemSelectedBt1000AndroidDrawableBtnAudioChargePointItemUnselected = null;
        android.graphics.drawable.Drawable bt300Bt300AndroidDrawableBtnAudioChargePointItemSelectedBt300AndroidDrawableBtnAudioChargePointItemUnselected = null;
        int bt500Bt500AndroidColorWhiteBt500AndroidColorBlack = 0;
        int bt300Bt300AndroidColorWhiteBt300AndroidColorBlack = 0;
        int bt0Bt0AndroidColorWhiteBt0AndroidColorBlack = 0;

        // 0xd covers a new MyInfo (0x1), a changed audioChargePoint (0x4) and a full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // A null MyInfo leaves the value at 0, so bt0 shows as selected and the label
                // shows NumberString(0).
                if (myInfo != null) {
                    // read myInfo.audioChargePoint
                    myInfoAudioChargePointInt0 = myInfo.getAudioChargePoint();
                }


                // read myInfo.audioChargePoint == 500
                myInfoAudioChargePoint500Int1 = (myInfoAudioChargePointInt0) == (500);
                // read myInfo.audioChargePoint == 300
                myInfoAudioChargePoint300Int3 = (myInfoAudioChargePointInt0) == (300);
                // read StringExtKt.NumberString(myInfo.audioChargePoint)
                myInfoGetAudioChargePointNumberString = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(myInfoAudioChargePointInt0);
                // read myInfo.audioChargePoint == 1000
                myInfoAudioChargePointInt5LLInt01000IntInt0 = (myInfoAudioChargePointInt0) == (1000);
                // read myInfo.audioChargePoint == 0
                myInfoAudioChargePoint0Int0 = (myInfoAudioChargePointInt0) == (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(myInfoAudioChargePoint500Int1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(myInfoAudioChargePoint300Int3) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(myInfoAudioChargePointInt5LLInt01000IntInt0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(myInfoAudioChargePoint0Int0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read myInfo.audioChargePoint == 500 ? @android:color/white : @android:color/black
                bt500Bt500AndroidColorWhiteBt500AndroidColorBlack = ((myInfoAudioChargePoint500Int1) ? (getColorFromResource(bt500, R.color.white)) : (getColorFromResource(bt500, R.color.black)));
                // read myInfo.audioChargePoint == 500 ? @drawable/btn_audio_charge_point_item_selected : @drawable/btn_audio_charge_point_item_unselected
                bt500Bt500AndroidDrawableBtnAudioChargePointItemSelectedBt500AndroidDrawableBtnAudioChargePointItemUnselected = ((myInfoAudioChargePoint500Int1) ? (getDrawableFromResource(bt500, R.drawable.btn_audio_charge_point_item_selected)) : (getDrawableFromResource(bt500, R.drawable.btn_audio_charge_point_item_unselected)));
                // read myInfo.audioChargePoint == 300 ? @android:color/white : @android:color/black
                bt300Bt300AndroidColorWhiteBt300AndroidColorBlack = ((myInfoAudioChargePoint300Int3) ? (getColorFromResource(bt300, R.color.white)) : (getColorFromResource(bt300, R.color.black)));
                // read myInfo.audioChargePoint == 300 ? @drawable/btn_audio_charge_point_item_selected : @drawable/btn_audio_charge_point_item_unselected
                bt300Bt300AndroidDrawableBtnAudioChargePointItemSelectedBt300AndroidDrawableBtnAudioChargePointItemUnselected = ((myInfoAudioChargePoint300Int3) ? (getDrawableFromResource(bt300, R.drawable.btn_audio_charge_point_item_selected)) : (getDrawableFromResource(bt300, R.drawable.btn_audio_charge_point_item_unselected)));
                // read myInfo.audioChargePoint == 1000 ? @drawable/btn_audio_charge_point_item_selected : @drawable/btn_audio_charge_point_item_unselected
                bt1000Bt1000AndroidDrawableBtnAudioChargePointItemSelectedBt1000AndroidDrawableBtnAudioChargePointItemUnselected = ((myInfoAudioChargePointInt5LLInt01000IntInt0) ? (getDrawableFromResource(bt1000, R.drawable.btn_audio_charge_point_item_selected)) : (getDrawableFromResource(bt1000, R.drawable.btn_audio_charge_point_item_unselected)));
                // read myInfo.audioChargePoint == 1000 ? @android:color/white : @android:color/black
                bt1000Bt1000AndroidColorWhiteBt1000AndroidColorBlack = ((myInfoAudioChargePointInt5LLInt01000IntInt0) ? (getColorFromResource(bt1000, R.color.white)) : (getColorFromResource(bt1000, R.color.black)));
                // read myInfo.audioChargePoint == 0 ? @drawable/btn_audio_charge_point_item_selected : @drawable/btn_audio_charge_point_item_unselected
                bt0Bt0AndroidDrawableBtnAudioChargePointItemSelectedBt0AndroidDrawableBtnAudioChargePointItemUnselected = ((myInfoAudioChargePoint0Int0) ? (getDrawableFromResource(bt0, R.drawable.btn_audio_charge_point_item_selected)) : (getDrawableFromResource(bt0, R.drawable.btn_audio_charge_point_item_unselected)));
                // read myInfo.audioChargePoint == 0 ? @android:color/white : @android:color/black
                bt0Bt0AndroidColorWhiteBt0AndroidColorBlack = ((myInfoAudioChargePoint0Int0) ? (getColorFromResource(bt0, R.color.white)) : (getColorFromResource(bt0, R.color.black)));
        }
        // All five views are written together whenever any of the three bits is set. For example,
        // with audioChargePoint 300, bt300 gets the selected drawable and white text, bt0, bt500
        // and bt1000 get the unselected drawable and black text, and tvPoint shows
        // NumberString(300). A value such as 200 matches no button, so all four appear unselected
        // while tvPoint still shows it.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bt0, bt0Bt0AndroidDrawableBtnAudioChargePointItemSelectedBt0AndroidDrawableBtnAudioChargePointItemUnselected);
            this.bt0.setTextColor(bt0Bt0AndroidColorWhiteBt0AndroidColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bt1000, bt1000Bt1000AndroidDrawableBtnAudioChargePointItemSelectedBt1000AndroidDrawableBtnAudioChargePointItemUnselected);
            this.bt1000.setTextColor(bt1000Bt1000AndroidColorWhiteBt1000AndroidColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bt300, bt300Bt300AndroidDrawableBtnAudioChargePointItemSelectedBt300AndroidDrawableBtnAudioChargePointItemUnselected);
            this.bt300.setTextColor(bt300Bt300AndroidColorWhiteBt300AndroidColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bt500, bt500Bt500AndroidDrawableBtnAudioChargePointItemSelectedBt500AndroidDrawableBtnAudioChargePointItemUnselected);
            this.bt500.setTextColor(bt500Bt500AndroidColorWhiteBt500AndroidColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, myInfoGetAudioChargePointNumberString);
        }
        // Listeners go on only under 0x8, that is on the first bind or after invalidateAll, not on
        // every MyInfo change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The ids do not follow field order: bt0 gets id 2, bt1000 id 5, bt300 id 3, bt500 id
            // 4, close id 6 and the root id 1.
            this.bt0.setOnClickListener(mCallback80);
            this.bt1000.setOnClickListener(mCallback83);
            this.bt300.setOnClickListener(mCallback81);
            this.bt500.setOnClickListener(mCallback82);
            this.btnClose.setOnClickListener(mCallback84);
            this.mboundView0.setOnClickListener(mCallback79);
        }
    }
    /**
     * Each listener calls this with its source id. mMainView is read fresh here, so a fragment set
     * after the listeners were attached still receives clicks, and a null fragment makes the click
     * do nothing. An id outside 1 to 6 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mainView
        net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment mainView = mMainView;
        // mainView != null
        boolean mainViewJavaLangObjectNull = false;
        // mainView
        net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment mainView1 = mMainView;
        // mainView != null
        boolean mainViewJavaLangObjectNull1 = false;
        // mainView
        net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment mainView2 = mMainView;
        // mainView != null
        boolean mainViewJavaLangObjectNull2 = false;
        // mainView
        net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment mainView3 = mMainView;
        // mainView != null
        boolean mainViewJavaLangObjectNull3 = false;
        // mainView
        net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment mainView4 = mMainView;
        // mainView != null
        boolean mainViewJavaLangObjectNull4 = false;
        // mainView != null
        mainViewJavaLangObjectNull = (mainView) != (null);
        // mainView != null
        mainViewJavaLangObjectNull1 = (mainView1) != (null);
        // mainView != null
        mainViewJavaLangObjectNull2 = (mainView2) != (null);
        // mainView != null
        mainViewJavaLangObjectNull3 = (mainView3) != (null);
        // mainView != null
        mainViewJavaLangObjectNull4 = (mainView4) != (null);


        // Ids 1 and 6 close the popup; ids 2 to 5 pass the amount 0, 300, 500 or 1000 to
        // onPointItemClicked.
        switch(sourceId) {
            case 1: {
                // 배경 클릭
                // mainView != null
                if (mainViewJavaLangObjectNull) {


                    mainView.onCloseBtnClicked();
                }
                break;
            }
            case 2: {
                // bt0 클릭
                // mainView != null
                if (mainViewJavaLangObjectNull1) {


                    // The amount is passed directly and does not depend on MyInfo. The highlight
                    // moves only once audioChargePoint changes and MyInfo notifies, which raises
                    // flag 0x4.
                    mainView1.onPointItemClicked(0);
                }
                break;
            }
            case 3: {
                // bt300 클릭
                // mainView != null
                if (mainViewJavaLangObjectNull2) {


                    mainView2.onPointItemClicked(300);
                }
                break;
            }
            case 4: {
                // bt500 클릭
                // mainView != null
                if (mainViewJavaLangObjectNull3) {


                    mainView3.onPointItemClicked(500);
                }
                break;
            }
            case 5: {
                // bt1000 클릭
                // mainView != null
                if (mainViewJavaLangObjectNull4) {


                    mainView4.onPointItemClicked(1000);
                }
                break;
            }
            case 6: {
                // 닫기 버튼 클릭
                // mainView != null
                if (mainViewJavaLangObjectNull) {


                    // Same call as the root tap in case 1, and it reuses that case's null check.
                    mainView.onCloseBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInfo
        flag 1 (0x2L): mainView
        flag 2 (0x4L): myInfo.audioChargePoint
        flag 3 (0x8L): null
    flag mapping end*/
}
