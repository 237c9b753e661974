/*
 * Declares the typed handle for the R.layout.item_direct_charge_item row: a buy button, a point
 * radio button and three bindable inputs. The inputs are the DirectChargeItem, the row's own index
 * and a LiveData holding the selected index. Setters are left to a subclass. The static inflate
 * and bind helpers create a new instance or attach one to an existing view through
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.DirectChargeItem;

public abstract class ItemDirectChargeItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuy;

  @NonNull
  public final RadioButton rbPoint;

  @Bindable
  protected DirectChargeItem mItem;

  /**
   * A row counts as selected when this LiveData's value equals mIndex, so one LiveData can drive
   * the checked state of many rows.
   */
  @Bindable
  protected MutableLiveData<Integer> mSelectedItemIndex;

  /**
   * This row's position, compared against the value of mSelectedItemIndex.
   */
  @Bindable
  protected Integer mIndex;

  protected ItemDirectChargeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btBuy, RadioButton rbPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.rbPoint = rbPoint;
  }

  @Nullable
  public DirectChargeItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable DirectChargeItem item);

  @Nullable
  public MutableLiveData<Integer> getSelectedItemIndex() {
    return mSelectedItemIndex;
  }

  public abstract void setSelectedItemIndex(@Nullable MutableLiveData<Integer> selectedItemIndex);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setIndex(@Nullable Integer index);

  @NonNull
  public static ItemDirectChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form defers to the component-taking overload, passing DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDirectChargeItemBinding>inflateInternal(inflater, R.layout.item_direct_charge_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached and the caller must add
    // it to a parent.
    return ViewDataBinding.<ItemDirectChargeItemBinding>inflateInternal(inflater, R.layout.item_direct_charge_item, null, false, component);
  }

  public static ItemDirectChargeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectChargeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under item_direct_charge_item and casts it to this type.
    return (ItemDirectChargeItemBinding)bind(component, view, R.layout.item_direct_charge_item);
  }
}
