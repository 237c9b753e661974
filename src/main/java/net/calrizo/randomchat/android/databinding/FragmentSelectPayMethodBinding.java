/*
 * Declares the typed binding for the pay-method selection screen, with one bindable variable for
 * the SelectPayMethodFragment and eight view fields handed in by the subclass constructor. Each
 * inflate and bind overload inflates or binds R.layout.fragment_select_pay_method through
 * ViewDataBinding and casts the result. The overloads without a component use DataBindingUtil's
 * default one.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.SelectPayMethodFragment;

public abstract class FragmentSelectPayMethodBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected SelectPayMethodFragment mMainView;
	// views
	@NonNull
	public final CheckBox btnCard;
	@NonNull
	public final Button btnClose;
	@NonNull
	public final CheckBox btnPhone;
	@NonNull
	public final Button btnStart;
	@NonNull
	public final ImageView imgCardBack;
	@NonNull
	public final ImageView imgPhoneBack;
	@NonNull
	public final LinearLayout llOption;
	@NonNull
	public final RelativeLayout rlHeader;
	// variable getters

	@Nullable
	public SelectPayMethodFragment getMainView(){
		return mMainView;
	}
	// variable setters
	public abstract void setMainView(@Nullable SelectPayMethodFragment MainView);

	/**
	 * Receives the views already resolved and stores them once in the final fields;
	 * _localFieldCount is passed up for the subclass's observer slots.
	 */
	protected FragmentSelectPayMethodBinding(java.lang.Object _bindingComponent, View _root,  int _localFieldCount,  CheckBox btnCard,  Button btnClose,  CheckBox btnPhone,  Button btnStart,  ImageView imgCardBack,  ImageView imgPhoneBack,  LinearLayout llOption,  RelativeLayout rlHeader) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnCard = btnCard;
		this.btnClose = btnClose;
		this.btnPhone = btnPhone;
		this.btnStart = btnStart;
		this.imgCardBack = imgCardBack;
		this.imgPhoneBack = imgPhoneBack;
		this.llOption = llOption;
		this.rlHeader = rlHeader;
	}

	// inflate methods

	@NonNull
	public static FragmentSelectPayMethodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull 
	public static FragmentSelectPayMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
		// Inflates with no parent and without attaching, so the caller has to add the returned
		// root view itself.
		return (FragmentSelectPayMethodBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_pay_method, null, false, _bindingComponent);
	}

	@NonNull
	public static FragmentSelectPayMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,  boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull 
	public static FragmentSelectPayMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
		return (FragmentSelectPayMethodBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_pay_method, root, attachToRoot, _bindingComponent);
	}

	/**
	 * Binds an existing view tree, expected to be the root of fragment_select_pay_method, using
	 * the default component.
	 */
	public static FragmentSelectPayMethodBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	public static FragmentSelectPayMethodBinding bind(@NonNull View view, @Nullable java.lang.Object _bindingComponent) {
		return (FragmentSelectPayMethodBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_select_pay_method);
	}

}
