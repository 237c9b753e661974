/*
 * Declares the typed handle for the popup_new_connect layout. It holds four public final views (a
 * ConstraintLayout, a LottieAnimationView, a FrameLayout and a TextView), set once by the subclass
 * constructor, plus static factories that inflate the layout or bind an already inflated view.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.calrizo.randomchat.android.R;

public abstract class PopupNewConnectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNewConnect;

  @NonNull
  public final LottieAnimationView laNewConnect;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final TextView textView13;

  /**
   * The subclass passes in the views it found; _localFieldCount is the number of observable fields
   * it watches.
   */
  protected PopupNewConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNewConnect, LottieAnimationView laNewConnect, FrameLayout llBack,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNewConnect = clNewConnect;
    this.laNewConnect = laNewConnect;
    this.llBack = llBack;
    this.textView13 = textView13;
  }

  /**
   * Creates a new view tree; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static PopupNewConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component, while the plain overloads pass
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static PopupNewConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupNewConnectBinding>inflateInternal(inflater, R.layout.popup_new_connect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static PopupNewConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNewConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupNewConnectBinding>inflateInternal(inflater, R.layout.popup_new_connect, null, false, component);
  }

  /**
   * Expects a view that was already inflated from popup_new_connect.
   */
  public static PopupNewConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNewConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupNewConnectBinding)bind(component, view, R.layout.popup_new_connect);
  }
}
