/*
 * Binds fragment_direct_charge and gives callers thirteen views, among them the back container,
 * the btCharge button, the name and phone inputs, and the texts for money, own points and item
 * points. It holds three bindable variables: the DirectChargeFragment that receives clicks and
 * provides the selected item, a MyInfo whose point value is shown, and a HomeViewModel. The
 * setters are abstract; the subclass stores each value and marks which views must be refreshed.
 * Getters return the stored fields as they are, and may return null. Creation follows the same
 * pattern: inflate builds a new tree, bind wraps an existing one, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment;

public abstract class FragmentDirectChargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btCharge;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyPoint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtShop;

  /**
   * Read by the click callbacks and by executeBindings. While it is null, clicks do nothing and
   * the money and point texts are formatted from 0.
   */
  @Bindable
  protected DirectChargeFragment mMainView;

  /**
   * The implementation observes this object, so a change to its point refreshes tvMyPoint without
   * calling the setter again.
   */
  @Bindable
  protected MyInfo mMyInfo;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The views arrive in parameter order from the subclass, which takes them from fixed slots of
   * its bindings array. Reordering parameters means changing those casts as well.
   */
  protected FragmentDirectChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, Button btCharge, EditText etName, EditText etPhone,
      LinearLayout llContainer, LinearLayout llHeader, LinearLayout llItems,
      RelativeLayout rlTitleBar, TextView tvMoney, TextView tvMyPoint, TextView tvPoint,
      TextView tvTitle, TextView txtShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btCharge = btCharge;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llContainer = llContainer;
    this.llHeader = llHeader;
    this.llItems = llItems;
    this.rlTitleBar = rlTitleBar;
    this.tvMoney = tvMoney;
    this.tvMyPoint = tvMyPoint;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.txtShop = txtShop;
  }

  /**
   * In the implementation this marks the selected-item texts dirty, so the price and point of the
   * fragment's current item are read again.
   */
  public abstract void setMainView(@Nullable DirectChargeFragment mainView);

  @Nullable
  public DirectChargeFragment getMainView() {
    return mMainView;
  }

  /**
   * In the implementation this also moves the change observation onto the new object.
   */
  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  @Nullable
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  /**
   * In the implementation this only stores the value and requests no rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDirectChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDirectChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_direct_charge under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentDirectChargeBinding>inflateInternal(inflater, R.layout.fragment_direct_charge, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDirectChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDirectChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A detached inflate: there is no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentDirectChargeBinding>inflateInternal(inflater, R.layout.fragment_direct_charge, null, false, bindingComponent);
  }

  public static FragmentDirectChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDirectChargeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_direct_charge.
    return (FragmentDirectChargeBinding)bind(bindingComponent, view, R.layout.fragment_direct_charge);
  }
}
