/*
 * Declares the typed view binding for R.layout.activity_gifticon. It holds the single FrameLayout
 * flContainer found in the inflated tree and two bindable variables, a GifticonActivity and a
 * GifticonViewModel, whose setters a concrete subclass supplies. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and
 * the getters return null until a setter has run.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.gifticon.GifticonActivity;
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel;

public abstract class ActivityGifticonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected GifticonActivity mActivity;

  @Bindable
  protected GifticonViewModel mViewModel;

  /**
   * Views arrive already located in the inflated tree, so the constructor only stores them;
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it.
   */
  protected ActivityGifticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setActivity(@Nullable GifticonActivity activity);

  @Nullable
  public GifticonActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable GifticonViewModel viewModel);

  @Nullable
  public GifticonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGifticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent still supplies layout parameters but the view is not
    // added to it; with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGifticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGifticonBinding>inflateInternal(inflater, R.layout.activity_gifticon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGifticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the returned root view has no parent and no parent-derived
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityGifticonBinding>inflateInternal(inflater, R.layout.activity_gifticon, null, false, component);
  }

  public static ActivityGifticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGifticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view passed in must come from
    // R.layout.activity_gifticon for this cast to hold.
    return (ActivityGifticonBinding)bind(component, view, R.layout.activity_gifticon);
  }
}
