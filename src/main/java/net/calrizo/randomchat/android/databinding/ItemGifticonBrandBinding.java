/*
 * Typed handle for the R.layout.item_gifticon_brand row: an image view, a container and a title
 * view, plus one bindable GifticonBrandInfo. setItem is left to a subclass. The static inflate and
 * bind helpers create a new instance or attach one to an existing view through ViewDataBinding,
 * using DataBindingUtil's default component unless one is given.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.GifticonBrandInfo;

public abstract class ItemGifticonBrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The row's root container, taken from slot 0 by ItemGifticonBrandBindingImpl.
   */
  @NonNull
  public final LinearLayout llBrandInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getItem. Only the subclass's setItem stores it and schedules a rebind.
   */
  @Bindable
  protected GifticonBrandInfo mItem;

  protected ItemGifticonBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llBrandInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llBrandInfo = llBrandInfo;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public GifticonBrandInfo getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable GifticonBrandInfo item);

  @NonNull
  public static ItemGifticonBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component-taking overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGifticonBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGifticonBrandBinding>inflateInternal(inflater, R.layout.item_gifticon_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGifticonBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGifticonBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached.
    return ViewDataBinding.<ItemGifticonBrandBinding>inflateInternal(inflater, R.layout.item_gifticon_brand, null, false, component);
  }

  public static ItemGifticonBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGifticonBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under item_gifticon_brand and casts it to this type.
    return (ItemGifticonBrandBinding)bind(component, view, R.layout.item_gifticon_brand);
  }
}
