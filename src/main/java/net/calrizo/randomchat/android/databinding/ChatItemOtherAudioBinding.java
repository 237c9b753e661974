/*
 * Holds the nine views of the chat_item_other_audio layout and the bindable Audio. Static inflate
 * and bind factories return the binding through DataBindingUtil or ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and call the deprecated Object
 * forms, which do the inflating or binding. Callers then hand the row an Audio through setAudio.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.service.tcp.message.Audio;

/**
 * Binding for the chat_item_other_audio layout (a voice message from the partner). Audio is the only
 * bindable variable.
 */
public abstract class ChatItemOtherAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btPurchase;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final ImageView imgWaitLayer;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtRecordTime;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected Audio mAudio;

  /**
   * Views arrive already found and cast, in this parameter order. _localFieldCount is the number
   * of observables the implementation tracks.
   */
  protected ChatItemOtherAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btPurchase, ImageButton btnStart, ImageButton btnStop, ImageView imgWaitLayer,
      ProgressBar pbWait, TextView txtDistance, TextView txtNick, TextView txtRecordTime,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPurchase = btPurchase;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.imgWaitLayer = imgWaitLayer;
    this.pbWait = pbWait;
    this.txtDistance = txtDistance;
    this.txtNick = txtNick;
    this.txtRecordTime = txtRecordTime;
    this.txtTime = txtTime;
  }

  public abstract void setAudio(@Nullable Audio audio);

  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  /**
   * Inflates against the given parent; with attachToRoot true, the row is added to that parent at
   * once.
   */
  @NonNull
  public static ChatItemOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding the library creates for this
    // layout id.
    return ViewDataBinding.<ChatItemOtherAudioBinding>inflateInternal(inflater, R.layout.chat_item_other_audio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemOtherAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the row to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherAudioBinding>inflateInternal(inflater, R.layout.chat_item_other_audio, null, false, bindingComponent);
  }

  /**
   * Binds to a view that already exists; no inflation happens here.
   */
  public static ChatItemOtherAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemOtherAudioBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_other_audio layout, or this cast cannot succeed.
    return (ChatItemOtherAudioBinding)bind(bindingComponent, view, R.layout.chat_item_other_audio);
  }
}
