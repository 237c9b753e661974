/*
 * Binds one gifticon's details from the view model into the item screen and sends back and
 * purchase taps to the fragment. The setters set bits in a shared dirty mask and request a rebind.
 * executeBindings takes and clears that mask under a lock, reads the gifticon once and derives the
 * memo and cash values. It then updates only what the set bits call for. Clicks reach
 * _internalCallbackOnClick, which uses whichever fragment is bound at tap time.
 */
package net.calrizo.randomchat.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.calrizo.randomchat.android.generated.callback.OnClickListener;
import net.calrizo.randomchat.android.lib.BindingAdaptersKt;
import net.calrizo.randomchat.android.model.GifticonInfo;
import net.calrizo.randomchat.android.ui.gifticon.GifticonItemFragment;
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel;

public class FragmentGifticonItemBindingImpl extends FragmentGifticonItemBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final LinearLayout mboundView0;
	@Nullable
	private final View.OnClickListener mPurchaseCallback;
	@Nullable
	private final View.OnClickListener mBackCallback;
	/**
	 * Bit 0x1 is the fragment, 0x2 the view model, and 0x4 a full invalidate that also attaches
	 * listeners; the constructor's invalidateAll replaces this all-ones start value with 0x4.
	 */
	private long mDirtyFlags = -1L;

	public FragmentGifticonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private FragmentGifticonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts fix which mapped slot feeds which view field, e.g. slot 1 is the back button
		// and slot 6 the exchange button; 0 observable fields are reserved because nothing here is
		// observed.
		super(bindingComponent, root, 0, (ImageButton) bindings[1], (Button) bindings[6], (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[11]);
		this.btBack.setTag( null );
		this.btExchange.setTag( null );
		this.ivImage.setTag( null );
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag( null );
		this.tvBrandName.setTag( null );
		this.tvCash.setTag( null );
		this.tvFee.setTag( null );
		this.tvGoodName.setTag( null );
		this.tvMemo.setTag( null );
		this.tvPrice.setTag( null );
		this.tvTitle.setTag( null );
		this.tvTitle2.setTag( null );
		this.tvValidPeriod.setTag( null );
		setRootTag( root );
		// listeners
		mPurchaseCallback = new OnClickListener( this, 2 );
		mBackCallback = new OnClickListener( this, 1 );
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns instead of ORing; bit 0x4 lies inside both the 0x4 and 0x6 masks, so the
			// next pass attaches the listeners and refreshes every bound view.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false for ids other than 16 and 18; a matched id given an object of the wrong type
	 * throws ClassCastException.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (16 == variableId) {
			setFragment( (GifticonItemFragment) variable);
		}
		else if (18 == variableId) {
			setViewModel( (GifticonViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x1 is outside both masks tested in executeBindings, so no view is redrawn; the new
	 * fragment is used the next time a click callback fires.
	 */
	public void setFragment(@Nullable GifticonItemFragment Fragment) {
		this.mFragment = Fragment;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 16 );
		super.requestRebind();
	}

	public void setViewModel(@Nullable GifticonViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged( 18 );
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copying and zeroing under the same lock the setters use means a change made during this
		// pass sets new bits and requests another rebind rather than being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelGoodFee = 0;
		int viewModelGoodCash = 0;
		String stringJavaLangStringValue = null;
		String stringAndJavaLangStringAndViewModelGoodMemo = null;
		String viewModelGoodValidPeriod = null;
		int viewModelGoodPrice = 0;
		GifticonItemFragment fragment = mFragment;
		String viewModelGoodMemo = null;
		String viewModelGoodBrand_name = null;
		String viewModelGoodBrand_memo = null;
		GifticonViewModel viewModel = mViewModel;
		String viewModelGoodImageUrl = null;
		GifticonInfo viewModelGifticon = null;
		String viewModelGoodGood_name = null;

		if ((dirtyFlags & 0x6L) != 0) {



			if (viewModel != null) {
				// read viewModel.gifticon
				viewModelGifticon = viewModel.getGifticon();
			}


			// With no view model or no gifticon, the strings stay null and the numbers 0; string
			// concatenation then makes tvMemo read "null" on each of two lines.
			if (viewModelGifticon != null) {
				// read viewModel.gifticon.exdate
				viewModelGoodValidPeriod = viewModelGifticon.getExdate();
				// read viewModel.gifticon.brand_memo
				viewModelGoodBrand_memo = viewModelGifticon.getBrand_memo();
				// read viewModel.gifticon.good_img_url
				viewModelGoodImageUrl = viewModelGifticon.getGood_img_url();
				// read viewModel.gifticon.fee
				viewModelGoodFee = viewModelGifticon.getFee();
				// read viewModel.gifticon.price
				viewModelGoodPrice = viewModelGifticon.getPrice();
				// read viewModel.gifticon.brand_name
				viewModelGoodBrand_name = viewModelGifticon.getBrand_name();
				// read viewModel.gifticon.good_name
				viewModelGoodGood_name = viewModelGifticon.getGood_name();
				// read viewModel.gifticon.good_memo
				viewModelGoodMemo = viewModelGifticon.getGood_memo();
			}

			// read (viewModel.gifticon.brand_memo) + ("\n")
			stringJavaLangStringValue = viewModelGoodBrand_memo + "\n";
			// read ((viewModel.gifticon.brand_memo) + ("\n")) + (viewModel.gifticon.good_memo)
			stringAndJavaLangStringAndViewModelGoodMemo = stringJavaLangStringValue + viewModelGoodMemo;
			// read (viewModel.gifticon.price) + (viewModel.gifticon.fee)
			viewModelGoodCash = viewModelGoodPrice + viewModelGoodFee;
		}
		// batch finished
		if ((dirtyFlags & 0x4L) != 0) {

			this.btBack.setOnClickListener(mBackCallback);
			this.btExchange.setOnClickListener(mPurchaseCallback);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// tvTitle, tvTitle2 and tvGoodName all show the good name; tvCash gets price plus fee,
			// so a price of 5000 with a fee of 500 gives 5500.
			BindingAdaptersKt.bindImageFromUrl(this.ivImage, viewModelGoodImageUrl);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, viewModelGoodBrand_name);
			BindingAdaptersKt.bindValueText(this.tvCash, viewModelGoodCash);
			BindingAdaptersKt.bindValueText(this.tvFee, viewModelGoodFee);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodName, viewModelGoodGood_name);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, stringAndJavaLangStringAndViewModelGoodMemo);
			BindingAdaptersKt.bindValueText(this.tvPrice, viewModelGoodPrice);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelGoodGood_name);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, viewModelGoodGood_name);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidPeriod, viewModelGoodValidPeriod);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// fragment != null
				boolean fragmentJavaLangObjectNull1 = false;
				// fragment
				GifticonItemFragment fragment = mFragment;



				// mFragment is read once into a local so the null check and the call see the same
				// object; with no fragment bound the tap does nothing, and the purchase case below
				// follows the same rule.
				fragmentJavaLangObjectNull1 = (fragment) != (null);
				if (fragmentJavaLangObjectNull1) {

					fragment.onBack();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// fragment != null
				boolean fragmentJavaLangObjectNull1 = false;
				// fragment
				GifticonItemFragment fragment = mFragment;



				fragmentJavaLangObjectNull1 = (fragment) != (null);
				if (fragmentJavaLangObjectNull1) {

					fragment.onPurchase();
				}
				break;
			}
		}
	}
}
