/*
 * Concrete binding for popup_audio_purchase that keeps the popup in step with one observable Audio
 * message and forwards button clicks to the dialog. Setters and Audio property changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * reads only the Audio values that the set bits need, and pushes them into the play, stop, time
 * and point views. The three click listeners are created once, attached on the first full pass,
 * and resolve mFragment only when a click happens. All changes to the flags are made under
 * synchronized(this).
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rchat.web.R;

public class PopupAudioPurchaseBindingImpl extends PopupAudioPurchaseBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    /**
     * Maps the views that are reached only by resource id to fixed slots 6 to 9 of the bindings
     * array. Slots 0 to 5 are the root and the views that carry binding expressions, which
     * mapBindings finds through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.rlHeader, 6);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.txt_answer_title, 7);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.constraintLayout, 8);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.tvHint, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    /**
     * mapBindings walks the inflated tree into a 10-slot array. The private constructor then pulls
     * each view out by its slot index.
     */
    public PopupAudioPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupAudioPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, which setAudio uses. The slot order here is
        // 1 close, 2 start, 3 stop, 4 record time, 5 point, 6 header, 7 title, 8 constraint
        // layout, 9 hint.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // hold binding markers once the views are resolved.
        this.btnClose.setTag(null);
        this.btnStart.setTag(null);
        this.btnStop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPoint.setTag(null);
        this.txtRecordTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // closes, 2 plays and 3 stops.
        mCallback78 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback76 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach the listeners and fill every view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 is part of every mask that executeBindings
                // tests, so this one bit forces a full refresh, and it also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including 0x2 from setFragment, even though no
            // view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by generated variable id: 16 is the fragment, 20 the audio and 18 the view model.
     * An unknown id returns false instead of throwing. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setFragment((net.calrizo.randomchat.android.ui.home.popup.AudioPurchaseDialog) variable);
        }
        else if (20 == variableId) {
            setAudio((net.calrizo.randomchat.android.service.tcp.message.Audio) variable);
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
    public void setFragment(@Nullable net.calrizo.randomchat.android.ui.home.popup.AudioPurchaseDialog Fragment) {
        // Bit 0x2 is not in any mask that executeBindings checks. The fragment is read at click
        // time, so replacing it updates nothing on screen.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAudio(@Nullable net.calrizo.randomchat.android.service.tcp.message.Audio Audio) {
        // Moves observable slot 0 from the previous Audio object to this one. From then on,
        // property changes on the new object arrive through onFieldChange, and the old object
        // stops reporting.
        updateRegistration(0, Audio);
        this.mAudio = Audio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning false tells the base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAudio((net.calrizo.randomchat.android.service.tcp.message.Audio) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the observed Audio object into a dirty bit. For example, property 13
     * sets 0x10. Since 0x10 & 0x99 is non-zero, the play and stop buttons rebind, but 0x10 & 0xe9
     * and 0x10 & 0x81 are zero, so the time and point text stay untouched. Property 0 sets 0x1,
     * which all three masks contain.
     */
    private boolean onChangeAudio(net.calrizo.randomchat.android.service.tcp.message.Audio Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDatabindingExpressionSecond = 0;
        int androidXDatabindingViewDatabindingExpressionPlaySec = 0;
        final net.calrizo.randomchat.android.ui.home.popup.AudioPurchaseDialog fragment = mFragment;
        java.lang.String stringExtKtNumberStringAudioPoint = null;
        final net.calrizo.randomchat.android.service.tcp.message.Audio audio = mAudio;
        boolean androidXDatabindingViewDatabindingExpressionIsPause = false;
        boolean androidXDatabindingViewDatabindingExpressionIsPlaying = false;

        // 0xf9 is the union of the three view masks 0xe9, 0x99 and 0x81. If none of those bits is
        // set, no Audio value is read at all.
        if ((dirtyFlags & 0xf9L) != 0) {



                // When audio is null, second and playSec stay 0 and the time text is still rebound
                // with those zeros.
                if ((dirtyFlags & 0xe9L) != 0) {
                        if (audio != null) {
                            // read audio.second
                            androidXDatabindingViewDatabindingExpressionSecond = audio.getSecond();
                            // read audio.playSec
                            androidXDatabindingViewDatabindingExpressionPlaySec = audio.getPlaySec();
                        }
                }
                if ((dirtyFlags & 0x99L) != 0) {

                        if (audio != null) {
                            // read audio.isPause
                            androidXDatabindingViewDatabindingExpressionIsPause = audio.isPause();
                        }
                }
                // A null audio shows NumberString of 0 instead of leaving the old point text in
                // place.
                if ((dirtyFlags & 0x81L) != 0) {


                        // read net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString(audio.point)
                        stringExtKtNumberStringAudioPoint = net.calrizo.randomchat.android.lib.extension.StringExtKt.NumberString((audio != null) ? audio.getPoint() : 0);
                }

                // isPlaying is read whenever any bit in 0xf9 is set, because both the button mask
                // and the time mask depend on it.
                if (audio != null) {
                    // read audio.isPlaying
                    androidXDatabindingViewDatabindingExpressionIsPlaying = audio.isPlaying();
                }
        }
        // Listeners are attached only on a full invalidate. Later partial passes leave them in
        // place, and the listeners look up the fragment when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnClose.setOnClickListener(mCallback76);
            this.btnStart.setOnClickListener(mCallback77);
            this.btnStop.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // The play and stop buttons are both bound from the same isPlaying and isPause pair,
            // so they always change together.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindAudioPlayBtn(this.btnStart, androidXDatabindingViewDatabindingExpressionIsPlaying, androidXDatabindingViewDatabindingExpressionIsPause);
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindAudioStopBtn(this.btnStop, androidXDatabindingViewDatabindingExpressionIsPlaying, androidXDatabindingViewDatabindingExpressionIsPause);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, stringExtKtNumberStringAudioPoint);
        }
        if ((dirtyFlags & 0xe9L) != 0) {

            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindPlyerTimeText(this.txtRecordTime, androidXDatabindingViewDatabindingExpressionSecond, androidXDatabindingViewDatabindingExpressionPlaySec, androidXDatabindingViewDatabindingExpressionIsPlaying);
        }
    }
    /**
     * Runs when one of the three listeners fires. sourceId is the number the listener was created
     * with in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        net.calrizo.randomchat.android.ui.home.popup.AudioPurchaseDialog fragment = mFragment;



        // Each branch reads the fragment captured above and does nothing if it is null, so a click
        // that happens before setFragment is silently dropped.
        switch(sourceId) {
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onAudioStop();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onPlay();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
