/*
 * Declares the chat-menu popup's binding: public references to the layout's lock buttons, camera
 * and photo menu rows, export and safe-number rows, header and close button, plus a bindable
 * ChatMenuDialog field. A concrete subclass supplies setFragment and fills the view references
 * through the constructor. The static inflate and bind methods create or attach a binding for
 * R.layout.popup_chat_menu, using the default binding component when none is passed.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog;

public abstract class PopupChatMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCameraLock;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton btnPhotoLock;

  @NonNull
  public final ImageView ivCameraMenuDisclosure;

  @NonNull
  public final ImageView ivPhotoMenuDisclosure;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llCamera300;

  @NonNull
  public final LinearLayout llCamera500;

  @NonNull
  public final LinearLayout llCameraMenuHeader;

  @NonNull
  public final LinearLayout llCameraMenuList;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llPhoto300;

  @NonNull
  public final LinearLayout llPhoto500;

  @NonNull
  public final LinearLayout llPhotoMenuHeader;

  @NonNull
  public final LinearLayout llPhotoMenuList;

  @NonNull
  public final LinearLayout llSafeNumber;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMainView;

  @NonNull
  public final TextView txtAnswerTitle;

  @NonNull
  public final View vSafeNumberBorder;

  /**
   * Read by getFragment; only a subclass's setFragment assigns it, since it is protected.
   */
  @Bindable
  protected ChatMenuDialog mFragment;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount tells the base class
   * how many observed objects the subclass tracks.
   */
  protected PopupChatMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCameraLock, Button btnClose, ImageButton btnPhotoLock,
      ImageView ivCameraMenuDisclosure, ImageView ivPhotoMenuDisclosure, LinearLayout llCamera,
      LinearLayout llCamera300, LinearLayout llCamera500, LinearLayout llCameraMenuHeader,
      LinearLayout llCameraMenuList, LinearLayout llExport, LinearLayout llPhoto,
      LinearLayout llPhoto300, LinearLayout llPhoto500, LinearLayout llPhotoMenuHeader,
      LinearLayout llPhotoMenuList, LinearLayout llSafeNumber, RelativeLayout rlHeader,
      RelativeLayout rlMainView, TextView txtAnswerTitle, View vSafeNumberBorder) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraLock = btnCameraLock;
    this.btnClose = btnClose;
    this.btnPhotoLock = btnPhotoLock;
    this.ivCameraMenuDisclosure = ivCameraMenuDisclosure;
    this.ivPhotoMenuDisclosure = ivPhotoMenuDisclosure;
    this.llCamera = llCamera;
    this.llCamera300 = llCamera300;
    this.llCamera500 = llCamera500;
    this.llCameraMenuHeader = llCameraMenuHeader;
    this.llCameraMenuList = llCameraMenuList;
    this.llExport = llExport;
    this.llPhoto = llPhoto;
    this.llPhoto300 = llPhoto300;
    this.llPhoto500 = llPhoto500;
    this.llPhotoMenuHeader = llPhotoMenuHeader;
    this.llPhotoMenuList = llPhotoMenuList;
    this.llSafeNumber = llSafeNumber;
    this.rlHeader = rlHeader;
    this.rlMainView = rlMainView;
    this.txtAnswerTitle = txtAnswerTitle;
    this.vSafeNumberBorder = vSafeNumberBorder;
  }

  /**
   * Left to the subclass, which stores the fragment and schedules the rebind.
   */
  public abstract void setFragment(@Nullable ChatMenuDialog fragment);

  @Nullable
  public ChatMenuDialog getFragment() {
    return mFragment;
  }

  /**
   * Inflates the popup layout and returns its binding, attaching it to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static PopupChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which binding type inflateInternal creates, so the cast to
    // PopupChatMenuBinding depends on this layout.
    return ViewDataBinding.<PopupChatMenuBinding>inflateInternal(inflater, R.layout.popup_chat_menu, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root view to a container itself.
   */
  @NonNull
  public static PopupChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached.
    return ViewDataBinding.<PopupChatMenuBinding>inflateInternal(inflater, R.layout.popup_chat_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PopupChatMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChatMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id makes the lookup build or return the binding for popup_chat_menu,
    // which the cast relies on.
    return (PopupChatMenuBinding)bind(component, view, R.layout.popup_chat_menu);
  }
}
