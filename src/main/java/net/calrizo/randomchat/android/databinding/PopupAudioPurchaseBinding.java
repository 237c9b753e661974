/*
 * Typed view holder for the popup_audio_purchase layout. It keeps final references to nine of the
 * layout's views and three bindable variables (dialog, view model and audio message), whose
 * setters a subclass implements. Every static inflate and bind factory ends in ViewDataBinding,
 * which either inflates R.layout.popup_audio_purchase or wraps a view that has already been
 * inflated. The overloads that take no component pass DataBindingUtil's default component.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.service.tcp.message.Audio;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;
import net.calrizo.randomchat.android.ui.home.popup.AudioPurchaseDialog;

public abstract class PopupAudioPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView txtAnswerTitle;

  @NonNull
  public final TextView txtRecordTime;

  /**
   * The bindable variables start null and are filled only through the abstract setters. The
   * getters return whatever was last set, so callers must handle null.
   */
  @Bindable
  protected AudioPurchaseDialog mFragment;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected Audio mAudio;

  /**
   * Receives views the subclass has already located and stores each one once. Because the fields
   * are final, a binding instance stays tied to the single inflated layout it was built from.
   * _localFieldCount tells the base class how many observable objects this binding may watch.
   */
  protected PopupAudioPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ImageButton btnStart, ImageButton btnStop, ConstraintLayout constraintLayout,
      RelativeLayout rlHeader, TextView tvHint, TextView tvPoint, TextView txtAnswerTitle,
      TextView txtRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.constraintLayout = constraintLayout;
    this.rlHeader = rlHeader;
    this.tvHint = tvHint;
    this.tvPoint = tvPoint;
    this.txtAnswerTitle = txtAnswerTitle;
    this.txtRecordTime = txtRecordTime;
  }

  /**
   * Abstract so that the subclass decides how storing the dialog schedules a refresh of the views.
   */
  public abstract void setFragment(@Nullable AudioPurchaseDialog fragment);

  @Nullable
  public AudioPurchaseDialog getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAudio(@Nullable Audio audio);

  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  /**
   * The preferred entry point. attachToRoot follows LayoutInflater rules, so it is ignored when
   * root is null and the inflated view comes back detached.
   */
  @NonNull
  public static PopupAudioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_audio_purchase, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static PopupAudioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is handed the layout id explicitly, so these factories only ever produce a
    // binding for popup_audio_purchase.
    return ViewDataBinding.<PopupAudioPurchaseBinding>inflateInternal(inflater, R.layout.popup_audio_purchase, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root element's layout parameters are not resolved
   * against any ViewGroup.
   */
  @NonNull
  public static PopupAudioPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_audio_purchase, null, false, component)
   */
  @Deprecated
  @NonNull
  public static PopupAudioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAudioPurchaseBinding>inflateInternal(inflater, R.layout.popup_audio_purchase, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from popup_audio_purchase. The layout id passed further
   * down lets the binding runtime build the matching binding for that view.
   */
  public static PopupAudioPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PopupAudioPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupAudioPurchaseBinding)bind(component, view, R.layout.popup_audio_purchase);
  }
}
