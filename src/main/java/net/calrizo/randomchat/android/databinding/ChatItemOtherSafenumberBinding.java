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
 * Binding for the chat_item_other_safenumber layout. It exposes txtDistance, txtNick, the bubble
 * txtSafeCall and txtTime, and the layout declares no variables.
 */
public abstract class ChatItemOtherSafenumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtSafeCall;

  @NonNull
  public final TextView txtTime;

  protected ChatItemOtherSafenumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDistance, TextView txtNick, TextView txtSafeCall, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDistance = txtDistance;
    this.txtNick = txtNick;
    this.txtSafeCall = txtSafeCall;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ChatItemOtherSafenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherSafenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherSafenumberBinding>inflateInternal(inflater, R.layout.chat_item_other_safenumber, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemOtherSafenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherSafenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherSafenumberBinding>inflateInternal(inflater, R.layout.chat_item_other_safenumber, null, false, bindingComponent);
  }

  public static ChatItemOtherSafenumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemOtherSafenumberBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_other_safenumber layout, or this cast cannot succeed.
    return (ChatItemOtherSafenumberBinding)bind(bindingComponent, view, R.layout.chat_item_other_safenumber);
  }
}
