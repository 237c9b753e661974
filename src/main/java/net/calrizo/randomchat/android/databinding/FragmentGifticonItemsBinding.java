/*
 * Declares the typed binding for the gifticon list screen, holding the fragment and view model as
 * bindable variables and the six views as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_gifticon_items
 * and casts the result. The overloads without a component pass DataBindingUtil's default one. The
 * concrete subclass supplies the setters.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.ui.gifticon.GifticonItemsFragment;
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel;

public abstract class FragmentGifticonItemsBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected GifticonItemsFragment mFragment;
	@Bindable
	protected GifticonViewModel mViewModel;
	// views
	@NonNull
	public final ImageButton btBack;
	@NonNull
	public final FrameLayout flContainer;
	@NonNull
	public final RecyclerView rvGifticons;
	@NonNull
	public final SwipeRefreshLayout srLayout;
	@NonNull
	public final TextView tvBrand;
	@NonNull
	public final TextView tvCategory;
	// variable getters

	@Nullable
	public GifticonItemsFragment getFragment(){
		return mFragment;
	}
	@Nullable
	public GifticonViewModel getViewModel(){
		return mViewModel;
	}
	// variable setters
	public abstract void setFragment(@Nullable GifticonItemsFragment Fragment);
	public abstract void setViewModel(@Nullable GifticonViewModel ViewModel);

	/**
	 * The local field count tells ViewDataBinding how many observable slots the subclass may
	 * register; the views arrive already found and are stored once.
	 */
	protected FragmentGifticonItemsBinding(java.lang.Object _bindingComponent, View _root,  int _localFieldCount,  ImageButton btBack,  FrameLayout flContainer,  RecyclerView rvGifticons,  SwipeRefreshLayout srLayout,  TextView tvBrand,  TextView tvCategory) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btBack = btBack;
		this.flContainer = flContainer;
		this.rvGifticons = rvGifticons;
		this.srLayout = srLayout;
		this.tvBrand = tvBrand;
		this.tvCategory = tvCategory;
	}

	// inflate methods

	@NonNull
	public static FragmentGifticonItemsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the root element's layout params are
		// not applied and the caller must add the view itself.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull 
	public static FragmentGifticonItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
		return (FragmentGifticonItemsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gifticon_items, null, false, _bindingComponent);
	}

	@NonNull
	public static FragmentGifticonItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,  boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull 
	public static FragmentGifticonItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
		return (FragmentGifticonItemsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gifticon_items, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Expects view to be the root of an already inflated fragment_gifticon_items tree.
	 */
	public static FragmentGifticonItemsBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	public static FragmentGifticonItemsBinding bind(@NonNull View view, @Nullable java.lang.Object _bindingComponent) {
		return (FragmentGifticonItemsBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_gifticon_items);
	}

}
