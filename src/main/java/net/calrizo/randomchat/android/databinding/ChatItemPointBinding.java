/*
 * Binds the chat_item_point layout and gives callers its single message TextView. The inflate
 * overloads build a new view tree from that layout, and bind wraps a tree that already exists.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated Object-typed overloads, which do the work. The concrete subclass finds the
 * TextView and passes it to the protected constructor, so txtMsg is set once and never changes.
 */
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

public abstract class ChatItemPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMsg;

  /**
   * The subclass passes in the message view it has already located. The local field count goes to
   * ViewDataBinding for observable-field tracking; the point layout uses none.
   */
  protected ChatItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static ChatItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.chat_item_point and attaches it to root only when
    // attachToRoot is true. The binding class it returns is chosen by the layout resource, which
    // is why the type parameter is given here.
    return ViewDataBinding.<ChatItemPointBinding>inflateInternal(inflater, R.layout.chat_item_point, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false means the new view has no parent. It is also inflated without a
    // parent's layout parameters.
    return ViewDataBinding.<ChatItemPointBinding>inflateInternal(inflater, R.layout.chat_item_point, null, false, bindingComponent);
  }

  public static ChatItemPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemPointBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because bind looks up the binding registered for this layout id. A view
    // inflated from another layout would not give this type.
    return (ChatItemPointBinding)bind(bindingComponent, view, R.layout.chat_item_point);
  }
}
