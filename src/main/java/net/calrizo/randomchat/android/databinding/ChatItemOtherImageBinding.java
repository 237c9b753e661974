package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;

/**
 * Binding for the chat_item_other_image layout. It exposes the price button btPurchase, the
 * thumbnail imgChat with its lock icon imgLock, and txtDistance, txtImg (the open-photo link),
 * txtNick and txtTime. The layout declares no variables.
 */
public abstract class ChatItemOtherImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btPurchase;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtImg;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtTime;

  protected ChatItemOtherImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPurchase, ImageView imgChat, ImageView imgLock, TextView txtDistance,
      TextView txtImg, TextView txtNick, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPurchase = btPurchase;
    this.imgChat = imgChat;
    this.imgLock = imgLock;
    this.txtDistance = txtDistance;
    this.txtImg = txtImg;
    this.txtNick = txtNick;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ChatItemOtherImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherImageBinding>inflateInternal(inflater, R.layout.chat_item_other_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemOtherImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherImageBinding>inflateInternal(inflater, R.layout.chat_item_other_image, null, false, bindingComponent);
  }

  public static ChatItemOtherImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemOtherImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_other_image layout, or this cast cannot succeed.
    return (ChatItemOtherImageBinding)bind(bindingComponent, view, R.layout.chat_item_other_image);
  }
}
