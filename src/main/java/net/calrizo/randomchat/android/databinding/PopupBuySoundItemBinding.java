/*
 * Typed view holder for the popup_buy_sound_item layout. It keeps final references to thirteen of
 * the layout's views and three bindable variables (the dialog fragment as mainView, the home view
 * model and the user's MyInfo), whose setters a subclass implements. Every static inflate and bind
 * factory ends in ViewDataBinding, which inflates R.layout.popup_buy_sound_item or wraps a view
 * inflated from it. The factories that take no component fall back to DataBindingUtil's default
 * component.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;
import net.calrizo.randomchat.android.ui.home.popup.BuySoundItemDialogFragment;

public abstract class PopupBuySoundItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFreeShop1;

  @NonNull
  public final Button btnFreeShop2;

  @NonNull
  public final Button btnFreeShop3;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout llCenterImg;

  @NonNull
  public final LinearLayout llFreeShop;

  @NonNull
  public final LinearLayout llItemPanel;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTxtRound;

  @NonNull
  public final TextView txtShowDistBottomDesc;

  @NonNull
  public final TextView txtShowDistItemTime;

  /**
   * These variables stay null until their abstract setters run. The getters return the last stored
   * value without any check, so callers must handle null.
   */
  @Bindable
  protected BuySoundItemDialogFragment mMainView;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * The subclass locates the views and passes them in, and each is stored exactly once. Because
   * the fields are final, this binding stays tied to one inflated layout. _localFieldCount tells
   * the base class how many observable objects it may watch.
   */
  protected PopupBuySoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnFreeShop1, Button btnFreeShop2, Button btnFreeShop3,
      Button btnStart, LinearLayout llCenterImg, LinearLayout llFreeShop, LinearLayout llItemPanel,
      LinearLayout llMain, RelativeLayout rlHeader, RelativeLayout rlTxtRound,
      TextView txtShowDistBottomDesc, TextView txtShowDistItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeShop1 = btnFreeShop1;
    this.btnFreeShop2 = btnFreeShop2;
    this.btnFreeShop3 = btnFreeShop3;
    this.btnStart = btnStart;
    this.llCenterImg = llCenterImg;
    this.llFreeShop = llFreeShop;
    this.llItemPanel = llItemPanel;
    this.llMain = llMain;
    this.rlHeader = rlHeader;
    this.rlTxtRound = rlTxtRound;
    this.txtShowDistBottomDesc = txtShowDistBottomDesc;
    this.txtShowDistItemTime = txtShowDistItemTime;
  }

  /**
   * Abstract so that the subclass controls how storing the dialog marks views for rebinding.
   */
  public abstract void setMainView(@Nullable BuySoundItemDialogFragment mainView);

  @Nullable
  public BuySoundItemDialogFragment getMainView() {
    return mMainView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  @Nullable
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  /**
   * With a null root, LayoutInflater ignores attachToRoot and returns the view detached. With a
   * non-null root and true, the view is added to that root.
   */
  @NonNull
  public static PopupBuySoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_buy_sound_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static PopupBuySoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these factories only produce bindings for
    // popup_buy_sound_item.
    return ViewDataBinding.<PopupBuySoundItemBinding>inflateInternal(inflater, R.layout.popup_buy_sound_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent ViewGroup, so the root element's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static PopupBuySoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_buy_sound_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static PopupBuySoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit null root and false mean the result is never attached, whatever component is
    // passed.
    return ViewDataBinding.<PopupBuySoundItemBinding>inflateInternal(inflater, R.layout.popup_buy_sound_item, null, false, component);
  }

  /**
   * Wraps an already inflated popup_buy_sound_item view. The layout id passed down lets the
   * binding runtime build the matching binding.
   */
  public static PopupBuySoundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PopupBuySoundItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBuySoundItemBinding)bind(component, view, R.layout.popup_buy_sound_item);
  }
}
