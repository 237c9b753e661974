/*
 * Declares the view handles and view-model slot for the popup_admin_note layout, plus the static
 * entry points that create a binding for it. The inflate overloads without a component fall back
 * to DataBindingUtil's default component. The ones without a parent inflate with no parent and
 * attachToRoot false. bind attaches to a view already inflated from this layout, and the concrete
 * subclass supplies setViewModel.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;

public abstract class PopupAdminNoteBinding extends ViewDataBinding {

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ListView lstAnswer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtAnswerTitle;

  /**
   * Marked bindable so that setVariable can deliver it by variable id; the getter returns whatever
   * the subclass stored.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the view
   * references are stored once and never reassigned.
   */
  protected PopupAdminNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ListView lstAnswer, RelativeLayout rlHeader, TextView txtAnswerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.lstAnswer = lstAnswer;
    this.rlHeader = rlHeader;
    this.txtAnswerTitle = txtAnswerTitle;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupAdminNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAdminNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if asked, and returns the
    // binding for the new view.
    return ViewDataBinding.<PopupAdminNoteBinding>inflateInternal(inflater, R.layout.popup_admin_note, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAdminNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAdminNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container's layout params are applied and the view is returned
    // unattached.
    return ViewDataBinding.<PopupAdminNoteBinding>inflateInternal(inflater, R.layout.popup_admin_note, null, false, component);
  }

  public static PopupAdminNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdminNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view, and the cast expects it
    // to be this class.
    return (PopupAdminNoteBinding)bind(component, view, R.layout.popup_admin_note);
  }
}
