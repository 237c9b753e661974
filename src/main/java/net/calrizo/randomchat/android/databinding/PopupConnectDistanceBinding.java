/*
 * Abstract binding for the connect-distance popup layout: it holds non-null references to the
 * layout's checkboxes, buttons, images and containers, plus three bindable variables (the dialog
 * fragment, the home view model and the user's info). Static inflate and bind methods create an
 * instance for the popup_connect_distance layout, and a concrete subclass supplies the setters and
 * the binding logic.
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
import net.calrizo.randomchat.android.ui.home.popup.ConnectDistanceDialogFragment;

/**
 * Subclasses must implement the three abstract setters; the getters simply return whatever was
 * last stored in the matching protected field.
 */
public abstract class PopupConnectDistanceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnBelow25;

  @NonNull
  public final CheckBox btnBelow50;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFreeShop1;

  @NonNull
  public final Button btnFreeShop2;

  @NonNull
  public final Button btnFreeShop3;

  @NonNull
  public final CheckBox btnRandom;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgBelow25Back;

  @NonNull
  public final ImageView imgBelow50Back;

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
  public final TextView txtIntervalItem;

  /**
   * The dialog fragment bound as the mainView variable; null until setMainView is called.
   */
  @Bindable
  protected ConnectDistanceDialogFragment mMainView;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots the subclass will
   * register; the view arguments come already resolved by the subclass and are stored as-is.
   */
  protected PopupConnectDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnBelow25, CheckBox btnBelow50, Button btnClose, Button btnFreeShop1,
      Button btnFreeShop2, Button btnFreeShop3, CheckBox btnRandom, Button btnStart,
      ImageView imgBelow25Back, ImageView imgBelow50Back, ImageView imgRandomBack,
      LinearLayout llFreeShop, LinearLayout llItemPanel, LinearLayout llMain,
      RelativeLayout rlHeader, RelativeLayout rlTxtRound, TextView txtIntervalItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBelow25 = btnBelow25;
    this.btnBelow50 = btnBelow50;
    this.btnClose = btnClose;
    this.btnFreeShop1 = btnFreeShop1;
    this.btnFreeShop2 = btnFreeShop2;
    this.btnFreeShop3 = btnFreeShop3;
    this.btnRandom = btnRandom;
    this.btnStart = btnStart;
    this.imgBelow25Back = imgBelow25Back;
    this.imgBelow50Back = imgBelow50Back;
    this.imgRandomBack = imgRandomBack;
    this.llFreeShop = llFreeShop;
    this.llItemPanel = llItemPanel;
    this.llMain = llMain;
    this.rlHeader = rlHeader;
    this.rlTxtRound = rlTxtRound;
    this.txtIntervalItem = txtIntervalItem;
  }

  public abstract void setMainView(@Nullable ConnectDistanceDialogFragment mainView);

  @Nullable
  public ConnectDistanceDialogFragment getMainView() {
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

  @NonNull
  public static PopupConnectDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component; passing attachToRoot true adds the
    // inflated view to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupConnectDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_connect_distance and returns the binding created for it.
    return ViewDataBinding.<PopupConnectDistanceBinding>inflateInternal(inflater, R.layout.popup_connect_distance, root, attachToRoot, component);
  }

  @NonNull
  public static PopupConnectDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is detached and layout params from a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupConnectDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupConnectDistanceBinding>inflateInternal(inflater, R.layout.popup_connect_distance, null, false, component);
  }

  public static PopupConnectDistanceBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupConnectDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view with the given component; the cast assumes the
    // view came from the popup_connect_distance layout.
    return (PopupConnectDistanceBinding)bind(component, view, R.layout.popup_connect_distance);
  }
}
