/*
 * Declares the typed view fields and the view-model slot of the support-answer popup binding, plus
 * static entry points that inflate or bind its layout. Each inflate or bind overload ends in the
 * library's inflateInternal or bind with R.layout.popup_support_answer, and the concrete subclass
 * supplies setViewModel.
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

public abstract class PopupSupportAnswerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClose;
    @NonNull
    public final ListView lstAnswer;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final TextView txtAnswerTitle;
    /**
     * Holds the view model that the subclass's setter stores; getViewModel returns it and gives
     * null until it is set.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable slots the subclass may register.
     */
    protected PopupSupportAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    /**
     * Uses the default binding component; when attachToRoot is true, the inflated view is added to
     * root, as LayoutInflater does.
     */
    @NonNull
    public static PopupSupportAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupSupportAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupSupportAnswerBinding>inflateInternal(inflater, R.layout.popup_support_answer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static PopupSupportAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupSupportAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupSupportAnswerBinding>inflateInternal(inflater, R.layout.popup_support_answer, null, false, component);
    }

    /**
     * Binds an already inflated view; the cast in the two-argument form assumes the view came from
     * popup_support_answer.
     */
    public static PopupSupportAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupSupportAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupSupportAnswerBinding)bind(component, view, R.layout.popup_support_answer);
    }
}
