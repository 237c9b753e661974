/*
 * Typed handle for the R.layout.item_gifticon_item row: an image view, a container, a cash view
 * and a title view, plus one bindable GifticonInfo. setItem is left to a subclass. The static
 * inflate and bind helpers create a new instance or attach one to an existing view through
 * ViewDataBinding, with DataBindingUtil's default component when none is passed.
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
import net.calrizo.randomchat.android.model.GifticonInfo;

public abstract class ItemGifticonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llGifticonInfo;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvTitle;

  /**
   * Exposed through getItem. Nothing in this class stores it; only the subclass's setItem can.
   */
  @Bindable
  protected GifticonInfo mItem;

  /**
   * The subclass passes in the views it mapped. The fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected ItemGifticonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llGifticonInfo, TextView tvCash, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llGifticonInfo = llGifticonInfo;
    this.tvCash = tvCash;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public GifticonInfo getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable GifticonInfo item);

  @NonNull
  public static ItemGifticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component-taking overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGifticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGifticonItemBinding>inflateInternal(inflater, R.layout.item_gifticon_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGifticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGifticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached.
    return ViewDataBinding.<ItemGifticonItemBinding>inflateInternal(inflater, R.layout.item_gifticon_item, null, false, component);
  }

  public static ItemGifticonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGifticonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under item_gifticon_item and casts it to this type.
    return (ItemGifticonItemBinding)bind(component, view, R.layout.item_gifticon_item);
  }
}
