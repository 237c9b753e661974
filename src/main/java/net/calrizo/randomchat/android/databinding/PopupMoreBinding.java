/*
 * Declares the binding type for the popup_more layout: thirty-one final view fields filled once by
 * the constructor, three bindable values with getters, and static factories that inflate or bind
 * that layout. A concrete subclass must implement the three setters and pass the views to the
 * constructor. Each factory without a component delegates to its deprecated twin with
 * DataBindingUtil's default component. Those twins call the library with R.layout.popup_more.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;
import net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog;

/**
 * Binding for the popup_more layout (the more-options popup); each final view field holds one view
 * of that layout, and the three bindable values feed its expressions.
 */
public abstract class PopupMoreBinding extends ViewDataBinding {

  @NonNull
  public final Button btAdminNote;

  @NonNull
  public final Button btGenderChangeEnable;

  @NonNull
  public final CheckBox btnPush;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final CheckBox cbCheckedIn;

  @NonNull
  public final CheckBox cbHideOutGoingNumber;

  @NonNull
  public final CheckBox cbQuickView;

  @NonNull
  public final CheckBox cbSkipPhotoEdit;

  @NonNull
  public final CheckBox cbUseEnterKey;

  @NonNull
  public final LinearLayout llEventTag;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlCheckin;

  @NonNull
  public final RelativeLayout rlEnterKey;

  @NonNull
  public final RelativeLayout rlFontSize;

  @NonNull
  public final RelativeLayout rlHideOutGoingNumber;

  @NonNull
  public final RelativeLayout rlMyPoint;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlQuickView;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlSkipEdit;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final TextView tvCheckinTitle;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvNewAdminNoteBadge;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView txtFontSize;

  @NonNull
  public final TextView txtTheme;

  @NonNull
  public final TextView txtVersion;

  /**
   * These three bindable values are written only by the abstract setters below; each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected MyInfo mMyInfo;

  /**
   * Set through setMainView, and protected so that a subclass can write it directly.
   */
  @Bindable
  protected MoreOptionDialog mMainView;

  @Bindable
  protected HomeViewModel mViewModel;

  protected PopupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdminNote, Button btGenderChangeEnable, CheckBox btnPush, Button btnShop,
      CheckBox cbCheckedIn, CheckBox cbHideOutGoingNumber, CheckBox cbQuickView,
      CheckBox cbSkipPhotoEdit, CheckBox cbUseEnterKey, LinearLayout llEventTag,
      RelativeLayout rlBackground, RelativeLayout rlCheckin, RelativeLayout rlEnterKey,
      RelativeLayout rlFontSize, RelativeLayout rlHideOutGoingNumber, RelativeLayout rlMyPoint,
      RelativeLayout rlPush, RelativeLayout rlQuickView, RelativeLayout rlReview,
      RelativeLayout rlShop, RelativeLayout rlSkipEdit, RelativeLayout rlTerms,
      RelativeLayout rlTheme, TextView tvCheckinTitle, TextView tvGenderTitle,
      TextView tvNewAdminNoteBadge, TextView tvPush, TextView tvShopTitle, TextView txtFontSize,
      TextView txtTheme, TextView txtVersion) {
    // _localFieldCount comes from the concrete subclass and tells the library how many observable
    // slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and assigned exactly once here, in parameter order, so a swapped
    // argument of the same type in a subclass call would bind the wrong view without any compile
    // error.
    this.btAdminNote = btAdminNote;
    this.btGenderChangeEnable = btGenderChangeEnable;
    this.btnPush = btnPush;
    this.btnShop = btnShop;
    this.cbCheckedIn = cbCheckedIn;
    this.cbHideOutGoingNumber = cbHideOutGoingNumber;
    this.cbQuickView = cbQuickView;
    this.cbSkipPhotoEdit = cbSkipPhotoEdit;
    this.cbUseEnterKey = cbUseEnterKey;
    this.llEventTag = llEventTag;
    this.rlBackground = rlBackground;
    this.rlCheckin = rlCheckin;
    this.rlEnterKey = rlEnterKey;
    this.rlFontSize = rlFontSize;
    this.rlHideOutGoingNumber = rlHideOutGoingNumber;
    this.rlMyPoint = rlMyPoint;
    this.rlPush = rlPush;
    this.rlQuickView = rlQuickView;
    this.rlReview = rlReview;
    this.rlShop = rlShop;
    this.rlSkipEdit = rlSkipEdit;
    this.rlTerms = rlTerms;
    this.rlTheme = rlTheme;
    this.tvCheckinTitle = tvCheckinTitle;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNewAdminNoteBadge = tvNewAdminNoteBadge;
    this.tvPush = tvPush;
    this.tvShopTitle = tvShopTitle;
    this.txtFontSize = txtFontSize;
    this.txtTheme = txtTheme;
    this.txtVersion = txtVersion;
  }

  /**
   * Abstract, so storing the value in mMyInfo and scheduling any rebind belong to the concrete
   * binding.
   */
  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  @Nullable
  public MyInfo getMyInfo() {
    // A plain read of the field, with no rebind or copy here.
    return mMyInfo;
  }

  /**
   * Same contract as setMyInfo, for mMainView.
   */
  public abstract void setMainView(@Nullable MoreOptionDialog mainView);

  @Nullable
  public MoreOptionDialog getMainView() {
    return mMainView;
  }

  /**
   * Abstract like the other two setters; the type HomeViewModel is the only contract this class
   * puts on the value.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is null unless a component was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_more into root, attaching only when attachToRoot is true, and
    // returns the binding made for that layout.
    return ViewDataBinding.<PopupMoreBinding>inflateInternal(inflater, R.layout.popup_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the popup's root is inflated detached and its layout_
    // attributes have no parent to apply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null root and false attach flag make this the detached form of the four-argument
    // factory.
    return ViewDataBinding.<PopupMoreBinding>inflateInternal(inflater, R.layout.popup_more, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_more layout.
   */
  public static PopupMoreBinding bind(@NonNull View view) {
    // Uses the default component, the same choice the inflate overloads make when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from popup_more; a view from another layout
    // cannot yield a PopupMoreBinding.
    return (PopupMoreBinding)bind(component, view, R.layout.popup_more);
  }
}
