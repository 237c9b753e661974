/*
 * Declares the typed view binding for R.layout.activity_pg_charge, with fourteen public final
 * fields for views found in the inflated tree and one bindable PGChargeActivity variable whose
 * setter a concrete subclass supplies. Among the views are a WebView and three plain View fields,
 * vKT, vLGU and vSKT. The constructor stores each view once, and the inflate and bind overloads
 * route through ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.PGChargeActivity;
import net.calrizo.randomchat.android.R;

public abstract class ActivityPgChargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, as are vLGU and vSKT, so only View methods such as visibility, background
   * and click listeners are available without a cast.
   */
  @NonNull
  public final View vKT;

  @NonNull
  public final View vLGU;

  @NonNull
  public final View vSKT;

  /**
   * The binding holds the WebView only; its settings, clients and the page to load are left to the
   * caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * The single bindable variable; getMainView returns null until setMainView has stored an
   * activity.
   */
  @Bindable
  protected PGChargeActivity mMainView;

  /**
   * Arguments are stored in the order given; the three View parameters share one type and the
   * TextView parameters another, so a reordered call compiles yet binds the wrong view.
   */
  protected ActivityPgChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnConfirm, EditText etPhone, FrameLayout flBtn, ImageView ivBack,
      LinearLayout llMain, RelativeLayout rlHeader, TextView tvPoint, TextView tvPrice,
      TextView txtTitle, View vKT, View vLGU, View vSKT, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.flBtn = flBtn;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.rlHeader = rlHeader;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.txtTitle = txtTitle;
    this.vKT = vKT;
    this.vLGU = vLGU;
    this.vSKT = vSKT;
    this.webView = webView;
  }

  public abstract void setMainView(@Nullable PGChargeActivity mainView);

  @Nullable
  public PGChargeActivity getMainView() {
    return mMainView;
  }

  @NonNull
  public static ActivityPgChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPgChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_pg_charge under the given root, attaching only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ActivityPgChargeBinding>inflateInternal(inflater, R.layout.activity_pg_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPgChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPgChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<ActivityPgChargeBinding>inflateInternal(inflater, R.layout.activity_pg_charge, null, false, component);
  }

  public static ActivityPgChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPgChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding bind builds, so this cast needs a view inflated from
    // activity_pg_charge.
    return (ActivityPgChargeBinding)bind(component, view, R.layout.activity_pg_charge);
  }
}
