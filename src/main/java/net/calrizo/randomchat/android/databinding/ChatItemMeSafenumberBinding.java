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
 * Binding for the chat_item_me_safenumber layout. It exposes txtNick, the bubble txtSafeCall and
 * txtTime, and the layout declares no variables.
 */
public abstract class ChatItemMeSafenumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtSafeCall;

  @NonNull
  public final TextView txtTime;

  protected ChatItemMeSafenumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtNick, TextView txtSafeCall, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNick = txtNick;
    this.txtSafeCall = txtSafeCall;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ChatItemMeSafenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemMeSafenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemMeSafenumberBinding>inflateInternal(inflater, R.layout.chat_item_me_safenumber, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemMeSafenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemMeSafenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemMeSafenumberBinding>inflateInternal(inflater, R.layout.chat_item_me_safenumber, null, false, bindingComponent);
  }

  public static ChatItemMeSafenumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemMeSafenumberBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_me_safenumber layout, or this cast cannot succeed.
    return (ChatItemMeSafenumberBinding)bind(bindingComponent, view, R.layout.chat_item_me_safenumber);
  }
}
