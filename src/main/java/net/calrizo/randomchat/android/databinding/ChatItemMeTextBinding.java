package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;

/**
 * Binding for the chat_item_me_text layout (a message this user sent). It exposes the bubble
 * txtMsg, txtNick and txtTime, and the layout declares no variables.
 */
public abstract class ChatItemMeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtTime;

  protected ChatItemMeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtMsg, TextView txtNick, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMsg = txtMsg;
    this.txtNick = txtNick;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ChatItemMeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemMeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemMeTextBinding>inflateInternal(inflater, R.layout.chat_item_me_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemMeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemMeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemMeTextBinding>inflateInternal(inflater, R.layout.chat_item_me_text, null, false, bindingComponent);
  }

  public static ChatItemMeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemMeTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_me_text layout, or this cast cannot succeed.
    return (ChatItemMeTextBinding)bind(bindingComponent, view, R.layout.chat_item_me_text);
  }
}
