/*
 * Keeps one sent voice-message row in step with an Audio model. setAudio and the Audio's own
 * property callbacks, which arrive through onFieldChange, set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock. It reads only the
 * getters the set bits need, then updates only the views whose mask overlaps them. The 0x40 bit
 * from invalidateAll lies in every mask, so it forces a full pass.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

/**
 * Binds the Audio's play state to the play/stop buttons and the time text, and hides the wait
 * layer and spinner once the upload has finished (loadFinish).
 */
public class ChatItemMeAudioBindingImpl extends ChatItemMeAudioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // Tagged views take slots 1 to 5; these id-only views follow in slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_nick, 6);
        sViewsWithIds.put(R.id.txt_time, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatItemMeAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array. Slot 0 is the root
        // LinearLayout, slots 1 to 5 are the tagged views and slots 6 to 8 are the ids in
        // sViewsWithIds. The private constructor casts by these slot numbers, so they must match
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemMeAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the Audio, registered as local field 0 in setAudio.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag of each tagged view now that mapBindings has found it.
        this.btnStart.setTag(null);
        this.btnStop.setTag(null);
        this.imgWaitLayer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbWait.setTag(null);
        this.txtRecordTime.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks every view dirty, so the first executeBindings sets them all even before setAudio
        // is called. With no Audio the values stay false and 0, so the wait layer and spinner
        // show.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, field callbacks and executeBindings all write mDirtyFlags, and each does so
        // under this lock.
        synchronized(this) {
                // 0x40 is in every mask of executeBindings, so it rebinds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings has not run since that bit was set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id for audio, the same id passed to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (20 == variableId) {
            setAudio((net.calrizo.randomchat.android.service.tcp.message.Audio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudio(@Nullable net.calrizo.randomchat.android.service.tcp.message.Audio Audio) {
        // Registers a listener on the new Audio as local field 0, so its property changes come
        // back through onFieldChange.
        updateRegistration(0, Audio);
        this.mAudio = Audio;
        synchronized(this) {
            // Bit 0x1 is in all four masks, so a new Audio rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false, which tells the base
                // class that no rebind is needed.
                return onChangeAudio((net.calrizo.randomchat.android.service.tcp.message.Audio) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudio(net.calrizo.randomchat.android.service.tcp.message.Audio Audio, int fieldId) {
        // fieldId 0 (notifyChange) means every property changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown fieldId returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a change that arrives while views are
            // being set adds bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int audioSecond = 0;
        int audioPlaySec = 0;
        boolean audioIsPause = false;
        boolean audioIsPlaying = false;
        boolean audioIsLoadFinish = false;
        int audioIsLoadFinishViewGONEViewVISIBLE = 0;
        net.calrizo.randomchat.android.service.tcp.message.Audio audio = mAudio;

        // 0x7f covers all seven bits. Getters run only when audio is non-null, so a null Audio
        // binds as false and 0.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x5bL) != 0) {

                        if (audio != null) {
                            // read audio.second
                            audioSecond = audio.getSecond();
                            // read audio.playSec
                            audioPlaySec = audio.getPlaySec();
                        }
                }
                if ((dirtyFlags & 0x47L) != 0) {

                        if (audio != null) {
                            // read audio.isPause
                            audioIsPause = audio.isPause();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (audio != null) {
                            // read audio.isLoadFinish
                            audioIsLoadFinish = audio.isLoadFinish();
                        }


                        // read audio.isLoadFinish ? View.GONE : View.VISIBLE
                        audioIsLoadFinishViewGONEViewVISIBLE = ((audioIsLoadFinish) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // isPlaying feeds both the buttons (mask 0x47) and the time text (mask 0x5b), so
                // it is read under their union 0x5f.
                if ((dirtyFlags & 0x5fL) != 0) {

                        if (audio != null) {
                            // read audio.isPlaying
                            audioIsPlaying = audio.isPlaying();
                        }
                }
        }
        // 0x47: the Audio, playing, pause or a full rebind.
        if ((dirtyFlags & 0x47L) != 0) {

            // Both helpers get the same playing and pause pair. How each one maps that pair onto
            // its button lies in CommonAdapterBinding.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindAudioPlayBtn(this.btnStart, audioIsPlaying, audioIsPause);
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindAudioStopBtn(this.btnStop, audioIsPlaying, audioIsPause);
        }
        // 0x61: the Audio, loadFinish or a full rebind.
        if ((dirtyFlags & 0x61L) != 0) {

            // The wait layer and the spinner share one visibility. It is GONE once loadFinish is
            // true, and VISIBLE while it is false or the Audio is null.
            this.imgWaitLayer.setVisibility(audioIsLoadFinishViewGONEViewVISIBLE);
            this.pbWait.setVisibility(audioIsLoadFinishViewGONEViewVISIBLE);
        }
        // 0x5b: the Audio, playing, second, playSec or a full rebind.
        if ((dirtyFlags & 0x5bL) != 0) {

            // The helper receives second, playSec and isPlaying together, so a change to any of
            // them rewrites the text.
            net.calrizo.randomchat.android.lib.databinding.CommonAdapterBinding.bindPlyerTimeText(this.txtRecordTime, audioSecond, audioPlaySec, audioIsPlaying);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audio
        flag 1 (0x2L): audio.playing
        flag 2 (0x4L): audio.pause
        flag 3 (0x8L): audio.second
        flag 4 (0x10L): audio.playSec
        flag 5 (0x20L): audio.loadFinish
        flag 6 (0x40L): null
    flag mapping end*/
}
