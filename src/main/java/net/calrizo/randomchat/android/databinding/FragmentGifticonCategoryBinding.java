/*
 * Declares the view references and the fragment variable for the gifticon category layout, with
 * factories that inflate R.layout.fragment_gifticon_category or wrap an existing view. The layout
 * holds a back button, a title bar with a background image and title, a container, and twelve gift
 * item rows. A subclass supplies setFragment and the listener wiring.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment;

/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public abstract class FragmentGifticonCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView ivTitleBarBg;

  @NonNull
  public final LinearLayout llGiftItem1;

  @NonNull
  public final LinearLayout llGiftItem10;

  @NonNull
  public final LinearLayout llGiftItem11;

  @NonNull
  public final LinearLayout llGiftItem12;

  @NonNull
  public final LinearLayout llGiftItem2;

  @NonNull
  public final LinearLayout llGiftItem3;

  @NonNull
  public final LinearLayout llGiftItem4;

  @NonNull
  public final LinearLayout llGiftItem5;

  @NonNull
  public final LinearLayout llGiftItem6;

  @NonNull
  public final LinearLayout llGiftItem7;

  @NonNull
  public final LinearLayout llGiftItem8;

  @NonNull
  public final LinearLayout llGiftItem9;

  @NonNull
  public final TextView tvTitle;

  /**
   * It is marked bindable so a change can be announced as the fragment property. Subclasses write
   * it in setFragment, and getFragment returns whatever was last set, possibly null.
   */
  @Bindable
  protected GifticonCategoryFragment mFragment;

  /**
   * Arguments follow alphabetical field order, not screen order, so llGiftItem10 to llGiftItem12
   * come before llGiftItem2.
   */
  protected FragmentGifticonCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btBack, ConstraintLayout clTitleBar, LinearLayout flContainer, ImageView ivTitleBarBg,
      LinearLayout llGiftItem1, LinearLayout llGiftItem10, LinearLayout llGiftItem11,
      LinearLayout llGiftItem12, LinearLayout llGiftItem2, LinearLayout llGiftItem3,
      LinearLayout llGiftItem4, LinearLayout llGiftItem5, LinearLayout llGiftItem6,
      LinearLayout llGiftItem7, LinearLayout llGiftItem8, LinearLayout llGiftItem9,
      TextView tvTitle) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.clTitleBar = clTitleBar;
    this.flContainer = flContainer;
    this.ivTitleBarBg = ivTitleBarBg;
    this.llGiftItem1 = llGiftItem1;
    this.llGiftItem10 = llGiftItem10;
    this.llGiftItem11 = llGiftItem11;
    this.llGiftItem12 = llGiftItem12;
    this.llGiftItem2 = llGiftItem2;
    this.llGiftItem3 = llGiftItem3;
    this.llGiftItem4 = llGiftItem4;
    this.llGiftItem5 = llGiftItem5;
    this.llGiftItem6 = llGiftItem6;
    this.llGiftItem7 = llGiftItem7;
    this.llGiftItem8 = llGiftItem8;
    this.llGiftItem9 = llGiftItem9;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable GifticonCategoryFragment Fragment);

  @Nullable
  public GifticonCategoryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentGifticonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGifticonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGifticonCategoryBinding>inflateInternal(inflater, R.layout.fragment_gifticon_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGifticonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGifticonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGifticonCategoryBinding>inflateInternal(inflater, R.layout.fragment_gifticon_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentGifticonCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGifticonCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is made for the view, and the result is cast to this
    // type.
    return (FragmentGifticonCategoryBinding)bind(component, view, R.layout.fragment_gifticon_category);
  }
}
