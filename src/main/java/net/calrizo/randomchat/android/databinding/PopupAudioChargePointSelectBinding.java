/*
 * Declares the views of the audio charge point selection popup (four amount buttons, a close
 * button, a main layout and a point label) and two bindable slots: the user's MyInfo and the
 * dialog fragment that receives clicks. The subclass implements both setters and does all the
 * reading of MyInfo and the click wiring. The static inflate and bind overloads all create a
 * binding for popup_audio_charge_point_select. The overloads without a component pass
 * DataBindingUtil's default one, and those without a parent inflate unattached.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment;

public abstract class PopupAudioChargePointSelectBinding extends ViewDataBinding {

  /**
   * bt0, bt300, bt500 and bt1000 are the amount choices; the subclass highlights the one equal to
   * MyInfo's audio charge point.
   */
  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1000;

  @NonNull
  public final Button bt300;

  @NonNull
  public final Button bt500;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvPoint;

  /**
   * Source of the current charge point, which the popup shows and highlights.
   */
  @Bindable
  protected MyInfo mMyInfo;

  /**
   * Receiver of every click; the subclass reads it at click time rather than at bind time.
   */
  @Bindable
  protected AudioChargePointSelectDialogFragment mMainView;

  /**
   * The fields are final and assigned once from the views found during binding.
   */
  protected PopupAudioChargePointSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bt0, Button bt1000, Button bt300, Button bt500, Button btnClose,
      LinearLayout llMain, TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt0 = bt0;
    this.bt1000 = bt1000;
    this.bt300 = bt300;
    this.bt500 = bt500;
    this.btnClose = btnClose;
    this.llMain = llMain;
    this.tvPoint = tvPoint;
  }

  /**
   * The implementation also observes the given MyInfo, so later property changes refresh the
   * popup.
   */
  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  @Nullable
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  public abstract void setMainView(@Nullable AudioChargePointSelectDialogFragment mainView);

  @Nullable
  public AudioChargePointSelectDialogFragment getMainView() {
    return mMainView;
  }

  @NonNull
  public static PopupAudioChargePointSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAudioChargePointSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach choice; the layout id decides which binding class
    // is returned.
    return ViewDataBinding.<PopupAudioChargePointSelectBinding>inflateInternal(inflater, R.layout.popup_audio_charge_point_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAudioChargePointSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAudioChargePointSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach.
    return ViewDataBinding.<PopupAudioChargePointSelectBinding>inflateInternal(inflater, R.layout.popup_audio_charge_point_select, null, false, component);
  }

  public static PopupAudioChargePointSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAudioChargePointSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout.
    return (PopupAudioChargePointSelectBinding)bind(component, view, R.layout.popup_audio_charge_point_select);
  }
}
