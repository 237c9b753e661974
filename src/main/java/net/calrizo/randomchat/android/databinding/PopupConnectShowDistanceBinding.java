/*
 * Abstract data-binding class for the show-distance popup layout: it keeps the layout's views as
 * public fields and holds a ConnectShowDistDialogFragment, a HomeViewModel and a MyInfo as
 * bindable values. The setters are abstract, so a concrete subclass decides how each value change
 * triggers a rebind, while the getters just return the stored value, which is null until set. The
 * static inflate and bind methods build or attach a binding for
 * R.layout.popup_connect_show_distance, and the overloads without a component pass
 * DataBindingUtil's default component.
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
import net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment;

public abstract class PopupConnectShowDistanceBinding extends ViewDataBinding {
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

  @Bindable
  protected ConnectShowDistDialogFragment mMainView;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sets how many observable slots the
   * subclass may register; the view arguments are stored as given.
   */
  protected PopupConnectShowDistanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnFreeShop1, Button btnFreeShop2,
      Button btnFreeShop3, Button btnStart, LinearLayout llCenterImg, LinearLayout llFreeShop,
      LinearLayout llItemPanel, LinearLayout llMain, RelativeLayout rlHeader,
      RelativeLayout rlTxtRound, TextView txtShowDistBottomDesc, TextView txtShowDistItemTime) {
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

  public abstract void setMainView(@Nullable ConnectShowDistDialogFragment mainView);

  @Nullable
  public ConnectShowDistDialogFragment getMainView() {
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
   * Inflates with no parent and attachToRoot false, so the root view is returned detached and
   * without parent layout params.
   */
  @NonNull
  public static PopupConnectShowDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupConnectShowDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupConnectShowDistanceBinding>inflateInternal(inflater, R.layout.popup_connect_show_distance, null, false, component);
  }

  /**
   * With attachToRoot true the inflated views are added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static PopupConnectShowDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupConnectShowDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupConnectShowDistanceBinding>inflateInternal(inflater, R.layout.popup_connect_show_distance, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static PopupConnectShowDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupConnectShowDistanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for this layout id and casts the result to this type.
    return (PopupConnectShowDistanceBinding)bind(component, view, R.layout.popup_connect_show_distance);
  }
}
