/*
 * Holds typed handles to the views of the chat_item_me_audio layout and one bindable Audio
 * message, and offers static factories that inflate or bind that layout. The factory overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those call into ViewDataBinding with this layout id and cast the result to this type. The Audio
 * value is stored through the abstract setAudio and read back through getAudio.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.service.tcp.message.Audio;

public abstract class ChatItemMeAudioBinding extends ViewDataBinding {
    /**
     * Each view handle is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageButton btnStart;
    @NonNull
    public final ImageButton btnStop;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgWaitLayer;
    @NonNull
    public final ProgressBar pbWait;
    @NonNull
    public final TextView txtNick;
    @NonNull
    public final TextView txtRecordTime;
    @NonNull
    public final TextView txtTime;
    /**
     * mAudio stays null until setAudio runs, so getAudio can return null.
     */
    @Bindable
    protected Audio mAudio;
    /**
     * _localFieldCount goes unchanged to the base class as the number of observable fields a
     * subclass may register.
     */
    protected ChatItemMeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnStart
        , ImageButton btnStop
        , ConstraintLayout constraintLayout
        , ImageView imgWaitLayer
        , ProgressBar pbWait
        , TextView txtNick
        , TextView txtRecordTime
        , TextView txtTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.constraintLayout = constraintLayout;
        this.imgWaitLayer = imgWaitLayer;
        this.pbWait = pbWait;
        this.txtNick = txtNick;
        this.txtRecordTime = txtRecordTime;
        this.txtTime = txtTime;
    }
    /**
     * An implementation stores the message in mAudio and updates the views from it.
     */
    public abstract void setAudio(@Nullable Audio audio);
    @Nullable
    public Audio getAudio() {
        return mAudio;
    }
    @NonNull
    public static ChatItemMeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatItemMeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on chat_item_me_audio producing a binding of this class.
        return (ChatItemMeAudioBinding)ViewDataBinding.inflateInternal(inflater, net.calrizo.randomchat.android.R.layout.chat_item_me_audio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemMeAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatItemMeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return (ChatItemMeAudioBinding)ViewDataBinding.inflateInternal(inflater, net.calrizo.randomchat.android.R.layout.chat_item_me_audio, null, false, bindingComponent);
    }
    public static ChatItemMeAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatItemMeAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from chat_item_me_audio instead of inflating a new one.
        return (ChatItemMeAudioBinding)bind(bindingComponent, view, net.calrizo.randomchat.android.R.layout.chat_item_me_audio);
    }
}
