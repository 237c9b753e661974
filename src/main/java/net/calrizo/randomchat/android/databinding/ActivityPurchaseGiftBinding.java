/*
 * Declares typed handles to the gift purchase layout's views, three bindable variables and static
 * factories that inflate or bind that layout. The factory overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call into
 * ViewDataBinding with the activity_purchase_gift layout id and cast the result to this type. The
 * activity, gifticon and viewModel values sit in protected fields that the abstract setters fill,
 * and the getters return them unchanged.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.model.GifticonInfo;
import net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity;
import net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonViewModel;

public abstract class ActivityPurchaseGiftBinding extends ViewDataBinding {
    /**
     * Each view handle is assigned once in the constructor from a view the subclass took out of
     * the inflated layout, and it is never reassigned.
     */
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final EditText etRecvPhoneNumber;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvGoodName;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvMmemo;
    @NonNull
    public final TextView tvPrice;
    /**
     * These fields stay null until their setters run, so every getter below can return null.
     */
    @Bindable
    protected PurchaseGifticonActivity mActivity;
    @Bindable
    protected GifticonInfo mGifticon;
    @Bindable
    protected PurchaseGifticonViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields a subclass may register. The
     * implementation passes 1, which holds the view model's loading LiveData.
     */
    protected ActivityPurchaseGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnBack
        , EditText etRecvPhoneNumber
        , ProgressBar pbLoading
        , RelativeLayout rlTitleBar
        , TextView tvGoodName
        , TextView tvHint
        , TextView tvMmemo
        , TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etRecvPhoneNumber = etRecvPhoneNumber;
        this.pbLoading = pbLoading;
        this.rlTitleBar = rlTitleBar;
        this.tvGoodName = tvGoodName;
        this.tvHint = tvHint;
        this.tvMmemo = tvMmemo;
        this.tvPrice = tvPrice;
    }
    /**
     * An implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setActivity(@Nullable PurchaseGifticonActivity activity);
    @Nullable
    public PurchaseGifticonActivity getActivity() {
        return mActivity;
    }
    public abstract void setGifticon(@Nullable GifticonInfo gifticon);
    @Nullable
    public GifticonInfo getGifticon() {
        return mGifticon;
    }
    public abstract void setViewModel(@Nullable PurchaseGifticonViewModel viewModel);
    @Nullable
    public PurchaseGifticonViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPurchaseGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPurchaseGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through as given. The cast assumes this layout id yields a
        // binding of this class.
        return (ActivityPurchaseGiftBinding)ViewDataBinding.inflateInternal(inflater, net.calrizo.randomchat.android.R.layout.activity_purchase_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPurchaseGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPurchaseGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // the hierarchy itself.
        return (ActivityPurchaseGiftBinding)ViewDataBinding.inflateInternal(inflater, net.calrizo.randomchat.android.R.layout.activity_purchase_gift, null, false, bindingComponent);
    }
    public static ActivityPurchaseGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPurchaseGiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_purchase_gift instead of inflating a new
        // one, looked up by that layout id.
        return (ActivityPurchaseGiftBinding)bind(bindingComponent, view, net.calrizo.randomchat.android.R.layout.activity_purchase_gift);
    }
}
