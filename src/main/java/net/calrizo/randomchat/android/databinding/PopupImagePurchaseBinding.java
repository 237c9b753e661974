/*
 * Declares the typed view holder for the popup_image_purchase layout: five view fields fixed at
 * construction and two bindable variables whose setters are left abstract for a subclass to
 * implement. Every static inflate and bind factory ends in a ViewDataBinding helper keyed by
 * R.layout.popup_image_purchase, so any binding they return is for that layout. Callers set the
 * fragment and view model after inflating, and the getters return the last stored values.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;
import net.calrizo.randomchat.android.ui.home.popup.ImagePurchaseDialog;

/**
 * The view fields are final; only the two protected variables change after construction.
 */
public abstract class PopupImagePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btPurchase;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView txtAnswerTitle;

  /**
   * Holds the last value passed to setFragment and stays null until then. getFragment returns it
   * unchanged.
   */
  @Bindable
  protected ImagePurchaseDialog mFragment;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores each one unchanged. Passing them in
   * the wrong positions would put the wrong view in a field.
   */
  protected PopupImagePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPurchase, Button btnClose, RelativeLayout rlHeader, TextView tvPoint,
      TextView txtAnswerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPurchase = btPurchase;
    this.btnClose = btnClose;
    this.rlHeader = rlHeader;
    this.tvPoint = tvPoint;
    this.txtAnswerTitle = txtAnswerTitle;
  }

  public abstract void setFragment(@Nullable ImagePurchaseDialog fragment);

  @Nullable
  public ImagePurchaseDialog getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupImagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so this overload gives the same result as calling
    // the four-argument one with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupImagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImagePurchaseBinding>inflateInternal(inflater, R.layout.popup_image_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static PopupImagePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupImagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and attachToRoot set to false leaves the new view detached and
    // without layout params from a container.
    return ViewDataBinding.<PopupImagePurchaseBinding>inflateInternal(inflater, R.layout.popup_image_purchase, null, false, component);
  }

  public static PopupImagePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupImagePurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from popup_image_purchase, because bind looks
    // up the binding for that layout id.
    return (PopupImagePurchaseBinding)bind(component, view, R.layout.popup_image_purchase);
  }
}
