/*
 * Binds the fragment_gifticon_brands layout and gives callers its back ImageButton, container
 * FrameLayout, brands RecyclerView, SwipeRefreshLayout and category TextView. It also holds two
 * bindable variables, a GifticonBrandsFragment and a GifticonViewModel. Each has an abstract
 * setter for the concrete subclass and a getter that returns the stored field, which may be null.
 * inflate creates a new view tree from the layout, and bind wraps a tree that already exists. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated Object-typed overloads.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.gifticon.GifticonBrandsFragment;
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel;

public abstract class FragmentGifticonBrandsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvCategory;

  /**
   * Filled only through the subclass's setFragment; stays null until that is called.
   */
  @Bindable
  protected GifticonBrandsFragment mFragment;

  /**
   * Filled only through the subclass's setViewModel. The getter returns null before that.
   */
  @Bindable
  protected GifticonViewModel mViewModel;

  /**
   * The five views come from the subclass, which has already located them in the inflated tree.
   * The local field count reports how many observable inputs the subclass tracks.
   */
  protected FragmentGifticonBrandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btBack, FrameLayout flContainer, RecyclerView rvBrands,
      SwipeRefreshLayout srLayout, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.flContainer = flContainer;
    this.rvBrands = rvBrands;
    this.srLayout = srLayout;
    this.tvCategory = tvCategory;
  }

  /**
   * Implemented by the subclass, which decides what a new fragment changes in the views.
   */
  public abstract void setFragment(@Nullable GifticonBrandsFragment fragment);

  @Nullable
  public GifticonBrandsFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented by the subclass; the getter below only returns what was stored.
   */
  public abstract void setViewModel(@Nullable GifticonViewModel viewModel);

  @Nullable
  public GifticonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGifticonBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGifticonBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_gifticon_brands and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentGifticonBrandsBinding>inflateInternal(inflater, R.layout.fragment_gifticon_brands, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentGifticonBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGifticonBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentGifticonBrandsBinding>inflateInternal(inflater, R.layout.fragment_gifticon_brands, null, false, bindingComponent);
  }

  public static FragmentGifticonBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGifticonBrandsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when the view was inflated from fragment_gifticon_brands.
    return (FragmentGifticonBrandsBinding)bind(bindingComponent, view, R.layout.fragment_gifticon_brands);
  }
}
