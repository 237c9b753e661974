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
 * Binding for the chat_item_other_text layout (a message from the partner). It exposes txtDistance,
 * the bubble txtMsg, txtNick and txtTime, and the layout declares no variables.
 */
public abstract class ChatItemOtherTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtTime;

  protected ChatItemOtherTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDistance, TextView txtMsg, TextView txtNick, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDistance = txtDistance;
    this.txtMsg = txtMsg;
    this.txtNick = txtNick;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ChatItemOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherTextBinding>inflateInternal(inflater, R.layout.chat_item_other_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemOtherTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemOtherTextBinding>inflateInternal(inflater, R.layout.chat_item_other_text, null, false, bindingComponent);
  }

  public static ChatItemOtherTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemOtherTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a chat_item_other_text layout, or this cast cannot succeed.
    return (ChatItemOtherTextBinding)bind(bindingComponent, view, R.layout.chat_item_other_text);
  }
}
