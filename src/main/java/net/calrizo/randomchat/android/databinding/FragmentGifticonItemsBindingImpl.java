/*
 * Drives the gifticon list screen, keeping the swipe-refresh spinner in step with the view model's
 * loading LiveData. It forwards back taps and pull-to-refresh gestures to the fragment. Setters
 * and LiveData changes set bits in a shared dirty mask. executeBindings snapshots that mask,
 * re-registers the observer on the current dataLoading LiveData and pushes its value into
 * setRefreshing. Listeners are attached only on a full invalidate, and callbacks use whichever
 * fragment is bound when they fire.
 */
package net.calrizo.randomchat.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.generated.callback.OnClickListener;
import net.calrizo.randomchat.android.generated.callback.OnRefreshListener;
import net.calrizo.randomchat.android.ui.gifticon.GifticonItemsFragment;
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel;

public class FragmentGifticonItemsBindingImpl extends FragmentGifticonItemsBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.tvCategory, 3);
		sViewsWithIds.put( R.id.tvBrand, 4);
		sViewsWithIds.put( R.id.rvGifticons, 5);
	}
	// listeners
	@Nullable
	private final SwipeRefreshLayout.OnRefreshListener mRefreshCallback;
	@Nullable
	private final View.OnClickListener mBackCallback;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentGifticonItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private FragmentGifticonItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 1 reserves observer slot 0 for the dataLoading LiveData, the only slot
		// onFieldChange handles.
		super(bindingComponent, root, 1, (ImageButton) bindings[1], (FrameLayout) bindings[0], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
		this.btBack.setTag( null );
		this.flContainer.setTag( null );
		this.srLayout.setTag( null );
		setRootTag( root );
		// listeners
		mBackCallback = new OnClickListener( this, 1 );
		// Each callback method here serves a single source and ignores sourceId, so the ids 1 and
		// 2 only tell the two listeners apart.
		mRefreshCallback = new OnRefreshListener( this, 2 );
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 8L;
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

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (16 == variableId) {
			setFragment( (GifticonItemsFragment) variable);
		}
		else if (18 == variableId) {
			setViewModel( (GifticonViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFragment(@Nullable GifticonItemsFragment Fragment) {
		this.mFragment = Fragment;
		synchronized(this) {
			// Bit 0x2 is outside the 0xd mask, so changing the fragment redraws nothing; the
			// callbacks read mFragment directly.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged( 16 );
		super.requestRebind();
	}

	public void setViewModel(@Nullable GifticonViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged( 18 );
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelDataLoading( (MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0, a change of the LiveData's value, counts: it sets bit 0x1 and returns true
	 * so a rebind is scheduled.
	 */
	private boolean onChangeViewModelDataLoading(MutableLiveData<Boolean> ViewModelDataLoading, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelDataLoading = false;
		MutableLiveData<Boolean> viewModelDataLoadingLiveData = null;
		GifticonViewModel viewModel = mViewModel;
		GifticonItemsFragment fragment = mFragment;

		// 0xd is 0x1 | 0x4 | 0x8, so this runs when the loading value, the view model or
		// everything changed.
		if ((dirtyFlags & 0xdL) != 0) {



				if (viewModel != null) {
					// read viewModel.dataLoading
					viewModelDataLoadingLiveData = viewModel.getDataLoading();
				}
				// Moves observer slot 0 to the current LiveData, or drops it when null, so a
				// replaced view model's LiveData stops triggering this binding.
				updateLiveDataRegistration(0, viewModelDataLoadingLiveData);


				// read viewModel.dataLoading.getValue()
				viewModelDataLoading = ViewDataBinding.safeUnbox(viewModelDataLoadingLiveData != null ? viewModelDataLoadingLiveData.getValue() : null);
		}
		// batch finished
		if ((dirtyFlags & 0x8L) != 0) {

			this.btBack.setOnClickListener(mBackCallback);
			this.srLayout.setOnRefreshListener(mRefreshCallback);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			this.srLayout.setRefreshing(viewModelDataLoading);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// fragment != null
		boolean fragmentJavaLangObjectNull1 = false;
		// fragment
		GifticonItemsFragment fragment = mFragment;



		fragmentJavaLangObjectNull1 = (fragment) != (null);
		if (fragmentJavaLangObjectNull1) {

			fragment.onBack();
		}
	}
	/**
	 * Pull-to-refresh is passed on only while a fragment is bound; otherwise the gesture reaches
	 * nothing.
	 */
	public final void _internalCallbackOnRefresh(int sourceId) {
		// localize variables for thread safety
		// fragment != null
		boolean fragmentJavaLangObjectNull1 = false;
		// fragment
		GifticonItemsFragment fragment = mFragment;



		fragmentJavaLangObjectNull1 = (fragment) != (null);
		if (fragmentJavaLangObjectNull1) {

			fragment.onRefresh();
		}
	}
}
