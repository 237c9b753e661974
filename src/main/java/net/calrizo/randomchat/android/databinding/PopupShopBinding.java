/*
 * Holds typed references to the views of the popup_shop layout and to the three bindable variables
 * it renders: a ShopDialog, a HomeViewModel and a MyInfo. The static inflate and bind methods
 * build an instance by passing R.layout.popup_shop to ViewDataBinding, and the concrete subclass
 * receives the views through the protected constructor and implements the setters. Callers first
 * inflate or bind, then call setMainView, setViewModel and setMyInfo; each getter returns null
 * until its setter has stored a value.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import net.calrizo.randomchat.android.ui.home.popup.ShopDialog;

/**
 * Abstract because the three setters have no body here, so callers obtain instances only through
 * the static inflate and bind methods, never with new.
 */
public abstract class PopupShopBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so it points at the same view object for the
   * whole life of the binding and needs no null check before use.
   */
  @NonNull
  public final Button btnBuyFreePoint;

  @NonNull
  public final Button btnBuyGenderItem;

  @NonNull
  public final Button btnBuyIntervalItem;

  @NonNull
  public final Button btnBuyPoint1;

  @NonNull
  public final Button btnBuyPoint2;

  @NonNull
  public final Button btnBuyPoint3;

  @NonNull
  public final Button btnBuyPoint4;

  @NonNull
  public final Button btnBuyShowDistItem;

  @NonNull
  public final Button btnDirectCharge;

  @NonNull
  public final Button btnFreeShop2;

  @NonNull
  public final Button btnFreeShop3;

  @NonNull
  public final Button btnShopClose;

  @NonNull
  public final ImageView ivFreeShopLine;

  @NonNull
  public final LinearLayout llDirectCharge;

  @NonNull
  public final LinearLayout llFreeShop;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llItemPanel;

  @NonNull
  public final LinearLayout llShopDesc;

  @NonNull
  public final RelativeLayout rlFreeShoopBtn;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTxtRound;

  @NonNull
  public final TextView tvDirectChargeTime;

  @NonNull
  public final TextView txtGenderItemTime;

  @NonNull
  public final TextView txtGenderItemTimeS;

  @NonNull
  public final TextView txtIntervalItemTime;

  @NonNull
  public final TextView txtIntervalItemTimeS;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtShopAlert1;

  @NonNull
  public final TextView txtShopAlert2;

  @NonNull
  public final TextView txtShopBuyFreePoint;

  @NonNull
  public final TextView txtShopBuyPoint1;

  @NonNull
  public final TextView txtShopBuyPoint2;

  @NonNull
  public final TextView txtShopBuyPoint3;

  @NonNull
  public final TextView txtShopBuyPoint4;

  @NonNull
  public final TextView txtShopGenderItem;

  @NonNull
  public final TextView txtShopIntervalItem;

  @NonNull
  public final TextView txtShopShowDistItem;

  @NonNull
  public final TextView txtShowDistItemTime;

  @NonNull
  public final TextView txtShowDistItemTimeS;

  @Bindable
  protected ShopDialog mMainView;

  /**
   * Read by getViewModel; stays null until setViewModel is called.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Read by getMyInfo; stays null until setMyInfo is called.
   */
  @Bindable
  protected MyInfo mMyInfo;

  /**
   * Views arrive already looked up from the inflated hierarchy, in the same order as the fields,
   * and are stored without copying or checking.
   */
  protected PopupShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyFreePoint, Button btnBuyGenderItem, Button btnBuyIntervalItem,
      Button btnBuyPoint1, Button btnBuyPoint2, Button btnBuyPoint3, Button btnBuyPoint4,
      Button btnBuyShowDistItem, Button btnDirectCharge, Button btnFreeShop2, Button btnFreeShop3,
      Button btnShopClose, ImageView ivFreeShopLine, LinearLayout llDirectCharge,
      LinearLayout llFreeShop, LinearLayout llGift, LinearLayout llItemPanel,
      LinearLayout llShopDesc, RelativeLayout rlFreeShoopBtn, RelativeLayout rlHeader,
      RelativeLayout rlTxtRound, TextView tvDirectChargeTime, TextView txtGenderItemTime,
      TextView txtGenderItemTimeS, TextView txtIntervalItemTime, TextView txtIntervalItemTimeS,
      TextView txtPoint, TextView txtShop, TextView txtShopAlert1, TextView txtShopAlert2,
      TextView txtShopBuyFreePoint, TextView txtShopBuyPoint1, TextView txtShopBuyPoint2,
      TextView txtShopBuyPoint3, TextView txtShopBuyPoint4, TextView txtShopGenderItem,
      TextView txtShopIntervalItem, TextView txtShopShowDistItem, TextView txtShowDistItemTime,
      TextView txtShowDistItemTimeS) {
    // Must run first so ViewDataBinding records the root view and _localFieldCount, the number of
    // observable fields it tracks, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyFreePoint = btnBuyFreePoint;
    this.btnBuyGenderItem = btnBuyGenderItem;
    this.btnBuyIntervalItem = btnBuyIntervalItem;
    this.btnBuyPoint1 = btnBuyPoint1;
    this.btnBuyPoint2 = btnBuyPoint2;
    this.btnBuyPoint3 = btnBuyPoint3;
    this.btnBuyPoint4 = btnBuyPoint4;
    this.btnBuyShowDistItem = btnBuyShowDistItem;
    this.btnDirectCharge = btnDirectCharge;
    this.btnFreeShop2 = btnFreeShop2;
    this.btnFreeShop3 = btnFreeShop3;
    this.btnShopClose = btnShopClose;
    this.ivFreeShopLine = ivFreeShopLine;
    this.llDirectCharge = llDirectCharge;
    this.llFreeShop = llFreeShop;
    this.llGift = llGift;
    this.llItemPanel = llItemPanel;
    this.llShopDesc = llShopDesc;
    this.rlFreeShoopBtn = rlFreeShoopBtn;
    this.rlHeader = rlHeader;
    this.rlTxtRound = rlTxtRound;
    this.tvDirectChargeTime = tvDirectChargeTime;
    this.txtGenderItemTime = txtGenderItemTime;
    this.txtGenderItemTimeS = txtGenderItemTimeS;
    this.txtIntervalItemTime = txtIntervalItemTime;
    this.txtIntervalItemTimeS = txtIntervalItemTimeS;
    this.txtPoint = txtPoint;
    this.txtShop = txtShop;
    this.txtShopAlert1 = txtShopAlert1;
    this.txtShopAlert2 = txtShopAlert2;
    this.txtShopBuyFreePoint = txtShopBuyFreePoint;
    this.txtShopBuyPoint1 = txtShopBuyPoint1;
    this.txtShopBuyPoint2 = txtShopBuyPoint2;
    this.txtShopBuyPoint3 = txtShopBuyPoint3;
    this.txtShopBuyPoint4 = txtShopBuyPoint4;
    this.txtShopGenderItem = txtShopGenderItem;
    this.txtShopIntervalItem = txtShopIntervalItem;
    this.txtShopShowDistItem = txtShopShowDistItem;
    this.txtShowDistItemTime = txtShowDistItemTime;
    this.txtShowDistItemTimeS = txtShowDistItemTimeS;
  }

  /**
   * Declared without a body; after it is called, getMainView returns the value that was stored.
   */
  public abstract void setMainView(@Nullable ShopDialog mainView);

  @Nullable
  public ShopDialog getMainView() {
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
   * Uses DataBindingUtil's default binding component, so most callers only pick a parent and
   * decide whether to attach.
   */
  @NonNull
  public static PopupShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add
    // getRoot() to a parent itself; with true, the view is added to root at once.
    return ViewDataBinding.<PopupShopBinding>inflateInternal(inflater, R.layout.popup_shop, root, attachToRoot, component);
  }

  /**
   * For content with no parent, such as a dialog body: the call chain ends by passing a null root
   * and false.
   */
  @NonNull
  public static PopupShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, layout_* attributes on the layout's top view cannot be resolved
    // against a parent, so a container may size it differently.
    return ViewDataBinding.<PopupShopBinding>inflateInternal(inflater, R.layout.popup_shop, null, false, component);
  }

  /**
   * Wraps a view already inflated from popup_shop instead of inflating a new one; the view must be
   * the root of that layout.
   */
  public static PopupShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when R.layout.popup_shop maps to this binding type, which is why the
    // layout id is passed with the view.
    return (PopupShopBinding)bind(component, view, R.layout.popup_shop);
  }
}
