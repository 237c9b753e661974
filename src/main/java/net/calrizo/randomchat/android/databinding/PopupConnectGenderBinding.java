/*
 * Declares the binding type for the popup_connect_gender layout: final fields for its buttons,
 * check boxes, images and containers, plus three @Bindable variables with getters and abstract
 * setters that a concrete subclass implements. Instances come only from the static inflate and
 * bind methods, which pass R.layout.popup_connect_gender to ViewDataBinding.inflateInternal or
 * bind. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment;

public abstract class PopupConnectGenderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFreeShop1;

  @NonNull
  public final Button btnFreeShop2;

  @NonNull
  public final Button btnFreeShop3;

  @NonNull
  public final CheckBox btnGenderFemale;

  @NonNull
  public final CheckBox btnGenderMale;

  @NonNull
  public final CheckBox btnRandom;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgFemaleBack;

  @NonNull
  public final ImageView imgMaleBack;

  @NonNull
  public final ImageView imgRandomBack;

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
  public final TextView txtGenderDesc;

  /**
   * Protected so a subclass setter can store the value; getMainView returns null until one does.
   */
  @Bindable
  protected ConnectGenderDialogFragment mMainView;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * Each view arrives already cast by the caller and is assigned once, so these fields never
   * change after construction; _localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  protected PopupConnectGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnFreeShop1, Button btnFreeShop2, Button btnFreeShop3,
      CheckBox btnGenderFemale, CheckBox btnGenderMale, CheckBox btnRandom, Button btnStart,
      ImageView imgFemaleBack, ImageView imgMaleBack, ImageView imgRandomBack,
      LinearLayout llFreeShop, LinearLayout llItemPanel, LinearLayout llMain, RelativeLayout rlHeader,
      RelativeLayout rlTxtRound, TextView txtGenderDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeShop1 = btnFreeShop1;
    this.btnFreeShop2 = btnFreeShop2;
    this.btnFreeShop3 = btnFreeShop3;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnRandom = btnRandom;
    this.btnStart = btnStart;
    this.imgFemaleBack = imgFemaleBack;
    this.imgMaleBack = imgMaleBack;
    this.imgRandomBack = imgRandomBack;
    this.llFreeShop = llFreeShop;
    this.llItemPanel = llItemPanel;
    this.llMain = llMain;
    this.rlHeader = rlHeader;
    this.rlTxtRound = rlTxtRound;
    this.txtGenderDesc = txtGenderDesc;
  }

  /**
   * The getter below only returns mMainView, so an implementation must assign that field for
   * getMainView to see the new value.
   */
  public abstract void setMainView(@Nullable ConnectGenderDialogFragment MainView);

  @Nullable
  public ConnectGenderDialogFragment getMainView() {
    return mMainView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMyInfo(@Nullable MyInfo MyInfo);

  @Nullable
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  @NonNull
  public static PopupConnectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupConnectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with the same layout id, differing
    // only in the parent and attach arguments.
    return ViewDataBinding.<PopupConnectGenderBinding>inflateInternal(inflater, R.layout.popup_connect_gender, root, attachToRoot, component);
  }

  @NonNull
  public static PopupConnectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupConnectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupConnectGenderBinding>inflateInternal(inflater, R.layout.popup_connect_gender, null, false, component);
  }

  public static PopupConnectGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupConnectGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_connect_gender layout, so that bind returns
    // this binding type.
    return (PopupConnectGenderBinding)bind(component, view, R.layout.popup_connect_gender);
  }
}
