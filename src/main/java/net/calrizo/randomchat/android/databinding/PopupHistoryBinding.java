/*
 * Declares the binding type for the popup_history layout: public final references to its views,
 * the three @Bindable variables, and static factories that inflate or bind that layout. The
 * setters are abstract, so a subclass supplies the dirty-flag and rebind logic, while the getters
 * here just return the stored fields.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;
import net.calrizo.randomchat.android.ui.home.popup.HistoryDialogFragment;

public abstract class PopupHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHistoryDesc;

  @NonNull
  public final RelativeLayout rlTxtRound;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtHistoryContent;

  @NonNull
  public final TextView txtHistoryPoint;

  @NonNull
  public final TextView txtHistoryTime;

  @NonNull
  public final TextView txtMyPointTitle;

  @NonNull
  public final TextView txtPoint;

  /**
   * The subclass assigns this field in setMainView, and getMainView returns it unchanged,
   * including null.
   */
  @Bindable
  protected HistoryDialogFragment mMainView;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views arrive in this fixed order and are stored as they are.
   */
  protected PopupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView ivBack, RecyclerView listView, RelativeLayout rlHeader,
      RelativeLayout rlHistoryDesc, RelativeLayout rlTxtRound,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtHistory, TextView txtHistoryContent,
      TextView txtHistoryPoint, TextView txtHistoryTime, TextView txtMyPointTitle,
      TextView txtPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivBack = ivBack;
    this.listView = listView;
    this.rlHeader = rlHeader;
    this.rlHistoryDesc = rlHistoryDesc;
    this.rlTxtRound = rlTxtRound;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtHistory = txtHistory;
    this.txtHistoryContent = txtHistoryContent;
    this.txtHistoryPoint = txtHistoryPoint;
    this.txtHistoryTime = txtHistoryTime;
    this.txtMyPointTitle = txtMyPointTitle;
    this.txtPoint = txtPoint;
  }

  public abstract void setMainView(@Nullable HistoryDialogFragment MainView);

  @Nullable
  public HistoryDialogFragment getMainView() {
    return mMainView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMyInfo(@Nullable MyInfo MyInfo);

  @Nullable
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  @NonNull
  public static PopupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the overload that takes an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return ViewDataBinding.<PopupHistoryBinding>inflateInternal(inflater, R.layout.popup_history, root, attachToRoot, component);
  }

  @NonNull
  public static PopupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<PopupHistoryBinding>inflateInternal(inflater, R.layout.popup_history, null, false, component);
  }

  public static PopupHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from popup_history, since the base bind is
    // asked for that layout's binding.
    return (PopupHistoryBinding)bind(component, view, R.layout.popup_history);
  }
}
