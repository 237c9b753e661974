package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.service.tcp.message.Image;

/**
 * Binding for the chat_item_me_image layout. imgChat shows the thumbnail; imgWaitLayer, imgLockLayer
 * and imgLock lie over it in a RelativeLayout. Image is the only bindable variable.
 */
public abstract class ChatItemMeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final View imgLockLayer;

  @NonNull
  public final ImageView imgWaitLayer;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected Image mImage;

  protected ChatItemMeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgChat, ImageView imgLock, View imgLockLayer, ImageView imgWaitLayer,
      TextView txtNick, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChat = imgChat;
    this.imgLock = imgLock;
    this.imgLockLayer = imgLockLayer;
    this.imgWaitLayer = imgWaitLayer;
    this.txtNick = txtNick;
    this.txtTime = txtTime;
  }

  public abstract void setImage(@Nullable Image image);

  @Nullable
  public Image getImage() {
    return mImage;
  }

  @NonNull
  public static ChatItemMeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemMeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemMeImageBinding>inflateInternal(inflater, R.layout.chat_item_me_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemMeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemMeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemMeImageBinding>inflateInternal(inflater, R.layout.chat_item_me_image, null, false, bindingComponent);
  }

  public static ChatItemMeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemMeImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_me_image layout, or this cast cannot succeed.
    return (ChatItemMeImageBinding)bind(bindingComponent, view, R.layout.chat_item_me_image);
  }
}
