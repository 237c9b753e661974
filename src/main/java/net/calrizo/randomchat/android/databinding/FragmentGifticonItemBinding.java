/*
 * Declares the view references and the fragment and view model variables for the gifticon item
 * layout, with factories that inflate R.layout.fragment_gifticon_item or wrap an existing view.
 * The fields cover a back button, an exchange button, an image and nine text views. A subclass
 * implements both setters and fills the views.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.gifticon.GifticonItemFragment;
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel;

public abstract class FragmentGifticonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final Button btExchange;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Both variables are bindable and stored by the subclass's setters. The getters return whatever
   * was last set, which may be null.
   */
  @Bindable
  protected GifticonItemFragment mFragment;

  @Bindable
  protected GifticonViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order. The constructor only stores references and sets no
   * text or listeners.
   */
  protected FragmentGifticonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btBack, Button btExchange, ImageView ivImage, TextView tvBrandName,
      TextView tvCash, TextView tvFee, TextView tvGoodName, TextView tvMemo, TextView tvPrice,
      TextView tvTitle, TextView tvTitle2, TextView tvValidPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btExchange = btExchange;
    this.ivImage = ivImage;
    this.tvBrandName = tvBrandName;
    this.tvCash = tvCash;
    this.tvFee = tvFee;
    this.tvGoodName = tvGoodName;
    this.tvMemo = tvMemo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvValidPeriod = tvValidPeriod;
  }

  public abstract void setFragment(@Nullable GifticonItemFragment Fragment);

  @Nullable
  public GifticonItemFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable GifticonViewModel ViewModel);

  @Nullable
  public GifticonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGifticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGifticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGifticonItemBinding>inflateInternal(inflater, R.layout.fragment_gifticon_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGifticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGifticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGifticonItemBinding>inflateInternal(inflater, R.layout.fragment_gifticon_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentGifticonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGifticonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is made for the view, and the result is cast to this
    // type.
    return (FragmentGifticonItemBinding)bind(component, view, R.layout.fragment_gifticon_item);
  }
}
