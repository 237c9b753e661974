/*
 * Binds the home screen layout to a HomeViewModel, a MyInfo and a HomeActivity, and forwards
 * clicks on ten views to the activity. The setters and the change handlers do no view work
 * themselves: each one ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears that mask under the lock, re-reads only the values whose bits are set,
 * re-registers the observables it reads, and then touches only the affected views. onFieldChange
 * routes change notifications by local field id 0–10 and setVariable routes by variable id 3, 17
 * or 18. Click listeners are created once in the constructor and look up the current activity at
 * click time.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding;
import net.calrizo.randomchat.android.lib.extension.StringExtKt;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.ui.home.HomeActivity;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;

/**
 * Implements the click Listener interface so each listener object created in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included sub-layouts, so mapBindings has no include
        // slots to fill.
        sIncludes = null;
        // Maps layout view ids to slots 23–63 of the bindings array; these views take no bound
        // values and are found by id, while slots 0–22 hold the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 23);
        sViewsWithIds.put(R.id.frameImageView, 24);
        sViewsWithIds.put(R.id.imgListbg, 25);
        sViewsWithIds.put(R.id.clHeader, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.clControl, 28);
        sViewsWithIds.put(R.id.rlTxtRound, 29);
        sViewsWithIds.put(R.id.txtPLabel, 30);
        sViewsWithIds.put(R.id.textView9, 31);
        sViewsWithIds.put(R.id.textView6, 32);
        sViewsWithIds.put(R.id.textView4, 33);
        sViewsWithIds.put(R.id.textView2, 34);
        sViewsWithIds.put(R.id.llRecordLongTouchHint, 35);
        sViewsWithIds.put(R.id.llRecordSendHint, 36);
        sViewsWithIds.put(R.id.llRecordCancelHint, 37);
        sViewsWithIds.put(R.id.llBottomBar, 38);
        sViewsWithIds.put(R.id.rlConnect, 39);
        sViewsWithIds.put(R.id.edChat, 40);
        sViewsWithIds.put(R.id.btnStartRecord, 41);
        sViewsWithIds.put(R.id.clAudioRecorder, 42);
        sViewsWithIds.put(R.id.clPause, 43);
        sViewsWithIds.put(R.id.ivCancelRecord, 44);
        sViewsWithIds.put(R.id.txtCancelRecordHint, 45);
        sViewsWithIds.put(R.id.textView12, 46);
        sViewsWithIds.put(R.id.clRecording, 47);
        sViewsWithIds.put(R.id.ivMicBg, 48);
        sViewsWithIds.put(R.id.ivVolume12, 49);
        sViewsWithIds.put(R.id.ivVolume11, 50);
        sViewsWithIds.put(R.id.ivVolume10, 51);
        sViewsWithIds.put(R.id.ivVolume9, 52);
        sViewsWithIds.put(R.id.ivVolume8, 53);
        sViewsWithIds.put(R.id.ivVolume7, 54);
        sViewsWithIds.put(R.id.ivVolume6, 55);
        sViewsWithIds.put(R.id.ivVolume5, 56);
        sViewsWithIds.put(R.id.ivVolume4, 57);
        sViewsWithIds.put(R.id.ivVolume3, 58);
        sViewsWithIds.put(R.id.ivVolume2, 59);
        sViewsWithIds.put(R.id.ivVolume1, 60);
        sViewsWithIds.put(R.id.ivVolume0, 61);
        sViewsWithIds.put(R.id.textView10, 62);
        sViewsWithIds.put(R.id.textView11, 63);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // ViewDataBinding constructor
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the size of the bindings array, slots 0–63, which must cover the highest slot, 63,
        // given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable field ids, matching cases 0–10 in onFieldChange and
        // the ids passed to updateRegistration; the casts must keep the superclass parameter
        // order, or each view field would get the wrong view or a ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[40]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[52]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tag of each of the 23 bound views to null once mapBindings has found them, so
        // the tags are free for other uses.
        this.btnConnect.setTag(null);
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.btnSetup.setTag(null);
        this.btnSupport.setTag(null);
        this.chatProgress.setTag(null);
        this.clGender.setTag(null);
        this.clInterval.setTag(null);
        this.clShowDist.setTag(null);
        this.clSound.setTag(null);
        this.laLoading.setTag(null);
        this.llDirectCharge.setTag(null);
        this.lstChat.setTag(null);
        this.rlLoading.setTag(null);
        this.rlMainView.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.tvDirectChargeTime.setTag(null);
        this.txtMyPoint.setTag(null);
        this.txtRecordTime.setTag(null);
        this.txtStatus.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 10);
        // Each listener wraps this binding with a source id from 1 to 10; _internalCallbackOnClick
        // switches on that id, so the numbers here must match its cases.
        mCallback8 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 9);
        mCallback6 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback2 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback7 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 7);
        mCallback4 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback3 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback5 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback1 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // Marks every view for its first bind; the views stay unbound until the scheduled
        // executeBindings pass runs.
        invalidateAll();
    }

    /**
     * Replaces the mask with exactly 0x8000 rather than ORing it in; no bits are lost, because
     * every view-update test in executeBindings includes 0x8000, so a full pass re-reads every
     * value anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the all-ones value the field
     * starts with before invalidateAll runs.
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
     * Generic entry point for setting a layout variable by id; it returns false for any id this
     * layout does not declare, so the caller can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids tested here, 3, 17 and 18, are the same ids the matching setters pass to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setActivityView((net.calrizo.randomchat.android.ui.home.HomeActivity) variable);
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
    public void setActivityView(@Nullable net.calrizo.randomchat.android.ui.home.HomeActivity ActivityView) {
        // Sets bit 0x800, but no executeBindings test uses that bit; the click handlers read
        // mActivityView when a click happens, so a new activity takes effect without rebinding any
        // listener.
        this.mActivityView = ActivityView;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable net.calrizo.randomchat.android.model.MyInfo MyInfo) {
        // Moves observation to the new MyInfo under local field id 9, so its later property
        // changes arrive in onChangeMyInfo; this must come before the rebind so the new object is
        // already observed.
        updateRegistration(9, MyInfo);
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        // The view model itself is not registered; bit 0x1000 instead forces executeBindings to
        // re-read and re-register each of its observable members.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * localFieldId says which registered object changed and fieldId which of its properties
     * changed; a true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRecordingSec((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelConnectingAniState((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGenderItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelChatListMessage((androidx.databinding.ObservableList<net.calrizo.randomchat.android.service.tcp.message.Message>) object, fieldId);
            case 6 :
                return onChangeViewModelIntervalItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelDirectChargeEventVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDirectChargeEventTimeSec((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMyInfo((net.calrizo.randomchat.android.model.MyInfo) object, fieldId);
            case 10 :
                return onChangeViewModelShowDistItemTimeSec((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown local id returns false, so no rebind is requested.
        return false;
    }
    /**
     * Each single-observable handler below reacts only to field id 0, the catch-all change id that
     * an ObservableInt, ObservableField or ObservableList reports, and sets one bit from the flag
     * mapping.
     */
    private boolean onChangeViewModelConnectState(androidx.databinding.ObservableInt ViewModelConnectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordingSec(androidx.databinding.ObservableInt ViewModelRecordingSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectingAniState(androidx.databinding.ObservableInt ViewModelConnectingAniState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderItemTimeSec(androidx.databinding.ObservableInt ViewModelGenderItemTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * List mutations such as adding a message come through here as id 0 and set 0x20, which later
     * hands the same list to bindChatMessageList again.
     */
    private boolean onChangeViewModelChatListMessage(androidx.databinding.ObservableList<net.calrizo.randomchat.android.service.tcp.message.Message> ViewModelChatListMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntervalItemTimeSec(androidx.databinding.ObservableInt ViewModelIntervalItemTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectChargeEventVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDirectChargeEventVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectChargeEventTimeSec(androidx.databinding.ObservableField<java.lang.String> ViewModelDirectChargeEventTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x200, which the masks 0xe200, 0xa200 and 0xc200 all contain, so both MyInfo texts
     * refresh. Id 14 sets 0x2000, which only 0xa200 contains, so only the point text refreshes. Id
     * 8 sets 0x4000, which only 0xc200 contains, so only the audio charge point text refreshes.
     */
    private boolean onChangeMyInfo(net.calrizo.randomchat.android.model.MyInfo MyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400, which is tested only by the 0x9400 groups that feed textView5.
     */
    private boolean onChangeViewModelShowDistItemTimeSec(androidx.databinding.ObservableInt ViewModelShowDistItemTimeSec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it computes the values whose mask bits are set, deriving extra
     * local bits for the status-text and direct-charge choices, then it pushes into views only the
     * groups whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use, so a change that
        // arrives mid-pass sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one consistent set
        // even if a setter runs at the same time.
        HomeActivity activityView = mActivityView;
        MyInfo myInfo = mMyInfo;
        HomeViewModel viewModel = mViewModel;
        java.lang.String myInfoPointStringNumberString = null;
        int myInfoAudioChargePoint = 0;
        boolean viewModelConnectStateNotIdle = false;
        boolean viewModelConnectStateIdle = false;
        boolean viewModelConnectingAniStateInt1 = false;
        int viewModelRecordingSecInt = 0;
        boolean viewModelStatusTextGetIsEmpty = false;
        java.lang.String viewModelStatusTextGet = null;
        int viewModelGenderItemTimeSecInt = 0;
        ObservableList<Message> viewModelChatListMessage = null;
        int viewModelIntervalItemTimeSecInt = 0;
        java.lang.String viewModelDirectChargeEventTimeSecGet = null;
        int viewModelShowDistItemTimeSecInt = 0;
        java.lang.Boolean viewModelDirectChargeEventVisibilityGet = null;
        int llDirectChargeVisibility = 0;

        // Example: MyInfo reports id 14, so the flags are 0x2000. The test against 0xe200 passes,
        // the one against 0xa200 passes and the one against 0xc200 fails, so only the point string
        // is rebuilt and only txtMyPoint is set.
        if ((dirtyFlags & 0xe200L) != 0) {
                if ((dirtyFlags & 0xa200L) != 0) {
                        int myInfoPoint = 0;
                        // With no MyInfo the point stays 0, and NumberString(0) is still written
                        // to txtMyPoint rather than leaving the old text.
                        if (myInfo != null) {
                            // read myInfo.point
                            myInfoPoint = myInfo.getPoint();
                        }
                        // read StringExtKt.NumberString(myInfo.point)
                        myInfoPointStringNumberString = StringExtKt.NumberString(myInfoPoint);
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                        // With no MyInfo the audio charge point stays 0, and that 0 still goes to
                        // bindAudioChargePointText.
                        if (myInfo != null) {
                            // read myInfo.audioChargePoint
                            myInfoAudioChargePoint = myInfo.getAudioChargePoint();
                        }
                }
        }
        // 0x95ff covers every view-model member bit plus 0x1000 (new view model) and 0x8000 (full
        // invalidate); each inner mask also carries 0x9000, so replacing the view model re-reads
        // every member.
        if ((dirtyFlags & 0x95ffL) != 0) {
                // Connect state and connecting-animation state are read together because the
                // rlLoading binding needs both values.
                if ((dirtyFlags & 0x9005L) != 0) {
                        ObservableInt viewModelConnectState = null;
                        ObservableInt viewModelConnectingAniState = null;
                        if (viewModel != null) {
                            // read viewModelConnectState
                            viewModelConnectState = viewModel.getConnectState();
                            // read viewModelConnectingAniState
                            viewModelConnectingAniState = viewModel.getConnectingAniState();
                        }
                        // Re-registers whatever observables are current under ids 0 and 2, passing
                        // null when there is no view model, so later set() calls on them mark 0x1
                        // and 0x4.
                        updateRegistration(0, viewModelConnectState);
                        updateRegistration(2, viewModelConnectingAniState);
                        // A missing observable leaves this at 0, which the next lines treat as
                        // idle.
                        int viewModelConnectStateInt = 0;
                        if (viewModelConnectState != null) {
                            // read viewModelConnectState.get()
                            viewModelConnectStateInt = viewModelConnectState.get();
                        }
                        // Example: connect state 0 gives idle true and not-idle false, while state
                        // 2 gives idle false and not-idle true; not-idle also needs 0x9001 in this
                        // pass, but when only 0x4 changed, the views that use it are not touched.
                        int viewModelConnectingAniStateInt = 0;
                        if (viewModelConnectingAniState != null) {
                            // read viewModelConnectingAniState.get()
                            viewModelConnectingAniStateInt = viewModelConnectingAniState.get();
                        }
                        // read viewModelConnectState.get() != 0
                        viewModelConnectStateNotIdle = (dirtyFlags & 0x9001L) != 0 && viewModelConnectStateInt != 0;
                        // read viewModelConnectState.get() == 0
                        viewModelConnectStateIdle = viewModelConnectStateInt == 0;
                        // read viewModelConnectingAniState.get() == 1
                        viewModelConnectingAniStateInt1 = viewModelConnectingAniStateInt == 1;
                }
                // With no view model or no observable, the recording seconds stay 0, and that 0 is
                // what bindRecTime shows.
                if ((dirtyFlags & 0x9002L) != 0) {
                        ObservableInt viewModelRecordingSec = null;
                        if (viewModel != null) {
                            // read viewModelRecordingSec
                            viewModelRecordingSec = viewModel.getRecordingSec();
                        }
                        updateRegistration(1, viewModelRecordingSec);
                        if (viewModelRecordingSec != null) {
                            // read viewModelRecordingSec.get()
                            viewModelRecordingSecInt = viewModelRecordingSec.get();
                        }
                }
                // 0x9088 includes 0x80 as well as 0x8, so a change to the direct-charge visibility
                // alone also re-reads the status text, since the panel's visibility depends on
                // whether that text is empty.
                if ((dirtyFlags & 0x9088L) != 0) {
                        ObservableField<java.lang.String> viewModelStatusText = null;
                        if (viewModel != null) {
                            // read viewModelStatusText
                            viewModelStatusText = viewModel.getStatusText();
                        }
                        updateRegistration(3, viewModelStatusText);
                        if (viewModelStatusText != null) {
                            // read viewModelStatusText.get()
                            viewModelStatusTextGet = viewModelStatusText.get();
                        }
                        // A null text leaves the empty flag false, so null counts as non-empty and
                        // the direct-charge panel is hidden.
                        if (viewModelStatusTextGet != null) {
                            // read viewModelStatusText.get().isEmpty()
                            viewModelStatusTextGetIsEmpty = viewModelStatusTextGet.isEmpty();
                        }
                        // 0x20000 or 0x10000 is set only in the local copy, to choose whether the
                        // visibility observable is read below; these bits never reach mDirtyFlags.
                        if ((dirtyFlags & 0x9088L) != 0) {
                                if (viewModelStatusTextGetIsEmpty) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                        }
                }
                // The gender item seconds default to 0 and go to textView3 via
                // bindHomeItemStateText.
                if ((dirtyFlags & 0x9010L) != 0) {
                        ObservableInt viewModelGenderItemTimeSec = null;
                        if (viewModel != null) {
                            // read viewModelGenderItemTimeSec
                            viewModelGenderItemTimeSec = viewModel.getGenderItemTimeSec();
                        }
                        updateRegistration(4, viewModelGenderItemTimeSec);
                        if (viewModelGenderItemTimeSec != null) {
                            // read viewModelGenderItemTimeSec.get()
                            viewModelGenderItemTimeSecInt = viewModelGenderItemTimeSec.get();
                        }
                }
                // The list itself is the bound value and is not copied; registering it under id 5
                // makes later mutations mark 0x20.
                if ((dirtyFlags & 0x9020L) != 0) {
                        if (viewModel != null) {
                            // read viewModelChatListMessage
                            viewModelChatListMessage = viewModel.getChatListMessage();
                        }
                        updateRegistration(5, viewModelChatListMessage);
                }
                // The interval item seconds default to 0 and feed textView7.
                if ((dirtyFlags & 0x9040L) != 0) {
                        ObservableInt viewModelIntervalItemTimeSec = null;
                        if (viewModel != null) {
                            // read viewModelIntervalItemTimeSec
                            viewModelIntervalItemTimeSec = viewModel.getIntervalItemTimeSec();
                        }
                        updateRegistration(6, viewModelIntervalItemTimeSec);
                        if (viewModelIntervalItemTimeSec != null) {
                            // read viewModelIntervalItemTimeSec.get()
                            viewModelIntervalItemTimeSecInt = viewModelIntervalItemTimeSec.get();
                        }
                }
                // The direct-charge time string can stay null, and the null is passed straight to
                // setText.
                if ((dirtyFlags & 0x9100L) != 0) {
                        ObservableField<java.lang.String> viewModelDirectChargeEventTimeSec = null;
                        if (viewModel != null) {
                            // read viewModelDirectChargeEventTimeSec
                            viewModelDirectChargeEventTimeSec = viewModel.getDirectChargeEventTimeSec();
                        }
                        updateRegistration(8, viewModelDirectChargeEventTimeSec);
                        if (viewModelDirectChargeEventTimeSec != null) {
                            // read viewModelDirectChargeEventTimeSec.get()
                            viewModelDirectChargeEventTimeSecGet = viewModelDirectChargeEventTimeSec.get();
                        }
                }
                // The show-distance item seconds default to 0 and feed textView5.
                if ((dirtyFlags & 0x9400L) != 0) {
                        ObservableInt viewModelShowDistItemTimeSec = null;
                        if (viewModel != null) {
                            // read viewModelShowDistItemTimeSec
                            viewModelShowDistItemTimeSec = viewModel.getShowDistItemTimeSec();
                        }
                        updateRegistration(10, viewModelShowDistItemTimeSec);
                        if (viewModelShowDistItemTimeSec != null) {
                            // read viewModelShowDistItemTimeSec.get()
                            viewModelShowDistItemTimeSecInt = viewModelShowDistItemTimeSec.get();
                        }
                }
        }

        // Runs only when the status text was empty, so registration under id 7 is renewed only in
        // that case.
        if ((dirtyFlags & 0x20000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelDirectChargeEventVisibility = null;
                    if (viewModel != null) {
                        // read viewModelDirectChargeEventVisibility
                        viewModelDirectChargeEventVisibility = viewModel.getDirectChargeEventVisibility();
                    }
                    updateRegistration(7, viewModelDirectChargeEventVisibility);
                    // A null observable or a null value leaves this Boolean null, and safeUnbox
                    // later turns that null into false.
                    if (viewModelDirectChargeEventVisibility != null) {
                        // read viewModelDirectChargeEventVisibility.get()
                        viewModelDirectChargeEventVisibilityGet = viewModelDirectChargeEventVisibility.get();
                    }
        }

        // Example: status text "" and visibility TRUE make the panel visible; status text "" and
        // visibility null give false; status text "Searching" skips the visibility read, so the
        // result is false whatever that field holds.
        if ((dirtyFlags & 0x9088L) != 0) {
                    // read viewModelStatusText.get().isEmpty() ? safeUnbox(viewModelDirectChargeEventVisibility.get()) : false
                    boolean directChargeVisible = ViewDataBinding.safeUnbox(viewModelStatusTextGetIsEmpty ? ViewDataBinding.safeUnbox(viewModelDirectChargeEventVisibilityGet) : false);
                    // 0x80000 or 0x40000 is set only in the local copy, recording which visibility
                    // was chosen.
                    if ((dirtyFlags & 0x9088L) != 0) {
                            if (directChargeVisible) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                    }
                    // Maps true to VISIBLE and false to GONE, so a hidden panel takes no layout
                    // space.
                    llDirectChargeVisibility = directChargeVisible ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full invalidation, which the constructor triggers once;
        // they are final and look up the activity at click time, so no later pass has to reattach
        // them.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnConnect.setOnClickListener(mCallback8);
            this.btnMore.setOnClickListener(mCallback9);
            this.btnSend.setOnClickListener(mCallback10);
            this.btnSetup.setOnClickListener(mCallback2);
            this.btnSupport.setOnClickListener(mCallback1);
            this.clGender.setOnClickListener(mCallback6);
            this.clInterval.setOnClickListener(mCallback4);
            this.clShowDist.setOnClickListener(mCallback5);
            this.clSound.setOnClickListener(mCallback3);
            this.lstChat.setOnClickListener(mCallback7);
        }
        // Connect state drives three views at once: btnConnect gets the not-idle flag, while
        // chatProgress and the laLoading animation get the idle flag.
        if ((dirtyFlags & 0x9001L) != 0) {
            this.btnConnect.setVisibility(CommonAdapterBinding.convertBooleanToVisibility(viewModelConnectStateNotIdle));
            this.chatProgress.setVisibility(CommonAdapterBinding.convertBooleanToVisibility(viewModelConnectStateIdle));
            CommonAdapterBinding.bindLottieView(this.laLoading, viewModelConnectStateIdle);
        }
        // Uses the same mask that computed llDirectChargeVisibility, so the visibility is never
        // applied from its default 0 without being computed first.
        if ((dirtyFlags & 0x9088L) != 0) {
            this.llDirectCharge.setVisibility(llDirectChargeVisibility);
        }
        // The chat list is rebound when the list changes, when the view model is replaced or on a
        // full invalidation; with no view model, a null list is passed.
        if ((dirtyFlags & 0x9020L) != 0) {
            CommonAdapterBinding.bindChatMessageList(this.lstChat, viewModelChatListMessage);
        }
        // 0x9005 fires on a change to either state, so rlLoading always gets both the animation
        // flag (state equals 1) and the idle flag together.
        if ((dirtyFlags & 0x9005L) != 0) {
            CommonAdapterBinding.bindConnectAniView(this.rlLoading, viewModelConnectingAniStateInt1, viewModelConnectStateIdle);
        }
        // Each home item row's text comes from its own seconds counter; a 0 default still goes
        // through bindHomeItemStateText.
        if ((dirtyFlags & 0x9010L) != 0) {
            CommonAdapterBinding.bindHomeItemStateText(this.textView3, viewModelGenderItemTimeSecInt);
        }
        if ((dirtyFlags & 0x9400L) != 0) {
            CommonAdapterBinding.bindHomeItemStateText(this.textView5, viewModelShowDistItemTimeSecInt);
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            CommonAdapterBinding.bindHomeItemStateText(this.textView7, viewModelIntervalItemTimeSecInt);
        }
        // Shares the 0xc200 mask with the audioChargePoint read above, so the value is fresh
        // whenever this runs.
        if ((dirtyFlags & 0xc200L) != 0) {
            CommonAdapterBinding.bindAudioChargePointText(this.textView8, myInfoAudioChargePoint);
        }
        if ((dirtyFlags & 0x9100L) != 0) {
            TextViewBindingAdapter.setText(this.tvDirectChargeTime, viewModelDirectChargeEventTimeSecGet);
        }
        // Shares 0xa200 with the formatting step above, so txtMyPoint always gets a string built
        // in this same pass.
        if ((dirtyFlags & 0xa200L) != 0) {
            TextViewBindingAdapter.setText(this.txtMyPoint, myInfoPointStringNumberString);
        }
        // The recording time is formatted from whole seconds by bindRecTime.
        if ((dirtyFlags & 0x9002L) != 0) {
            CommonAdapterBinding.bindRecTime(this.txtRecordTime, viewModelRecordingSecInt);
        }
        // Uses 0x9008 rather than 0x9088, so a change to the direct-charge visibility alone does
        // not reset the status text.
        if ((dirtyFlags & 0x9008L) != 0) {
            TextViewBindingAdapter.setText(this.txtStatus, viewModelStatusTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 btnSupport, 2 btnSetup, 3 clSound, 4 clInterval, 5
        // clShowDist, 6 clGender, 7 lstChat, 8 btnConnect, 9 btnMore, 10 btnSend; an unknown id
        // does nothing.
        switch(sourceId) {
            case 10: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                // Until setActivityView is given a non-null activity, clicks here and in every
                // other case are ignored rather than throwing.
                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    activityView.onSendMessageBtnClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    // btnConnect is the view wired to id 8, so a tap on it starts a new connection
                    // request on the activity.
                    activityView.onNewConnectBtnClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    activityView.onMoreBtnClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    // Id 6 belongs to the clGender row, so that row's click goes to the
                    // preferred-gender handler.
                    activityView.onFaveGenderBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    activityView.onSettingBtnClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    // Id 7 is the lstChat RecyclerView itself, so this runs for a click on the
                    // list view, not on a single message item.
                    activityView.onListClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    // Id 4 is wired to clInterval, yet it calls onDistanceConnectBtnClick;
                    // changing either side of this pairing changes what the row does.
                    activityView.onDistanceConnectBtnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    activityView.onBuySoundItemBtnClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    // Id 5 comes from clShowDist and forwards to onShowDistanceBtnClick.
                    activityView.onShowDistanceBtnClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activityView != null
                boolean activityViewJavaLangObjectNull = false;
                // activityView
                net.calrizo.randomchat.android.ui.home.HomeActivity activityView = mActivityView;



                activityViewJavaLangObjectNull = (activityView) != (null);
                if (activityViewJavaLangObjectNull) {



                    // Id 1 comes from btnSupport, which is attached in the same full-invalidation
                    // block as the others.
                    activityView.onSupportBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.connectState
        0x2L: viewModel.recordingSec
        0x4L: viewModel.connectingAniState
        0x8L: viewModel.statusText
        0x10L: viewModel.genderItemTimeSec
        0x20L: viewModel.chatListMessage
        0x40L: viewModel.intervalItemTimeSec
        0x80L: viewModel.directChargeEventVisibility
        0x100L: viewModel.directChargeEventTimeSec
        0x200L: myInfo
        0x400L: viewModel.showDistItemTimeSec
        0x800L: activityView
        0x1000L: viewModel
        0x2000L: myInfo.audioChargePoint
        0x4000L: myInfo.point
        0x8000L: invalidateAll
        0x10000L / 0x20000L: viewModel.statusText.isEmpty() false / true
        0x40000L / 0x80000L: direct charge event visible false / true
    flag mapping end*/
}
