/*
 * Binds the gifticon brands screen to a GifticonBrandsFragment and a GifticonViewModel. The back
 * button and pull-to-refresh forward to the fragment, the refresh spinner follows the view model's
 * dataLoading LiveData, and tvCategory shows the category name. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object's lock and updates only the views whose inputs are marked. The fragment is read only
 * when a listener fires, so setting it changes no view directly.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

public class FragmentGifticonBrandsBindingImpl extends FragmentGifticonBrandsBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener, net.calrizo.randomchat.android.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rvBrands is found by its id, into slot 4. The other four views in the five-slot
        // array are found through their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.rvBrands, 4);
    }
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public FragmentGifticonBrandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGifticonBrandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the view model's dataLoading LiveData,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btBack.setTag(null);
        this.flContainer.setTag(null);
        this.srLayout.setTag(null);
        this.tvCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new net.calrizo.randomchat.android.generated.callback.OnRefreshListener(this, 2);
        mCallback53 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8 is enough for a full refresh, because both masks in
                // executeBindings (0xd and 0xc) include it. Every value is re-read and the
                // listeners are attached.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 18 select the fragment and the view model. Any other id returns false,
        // telling the caller this layout has no such variable. An object of the wrong type fails
        // the cast with ClassCastException.
        if (16 == variableId) {
            setFragment((net.calrizo.randomchat.android.ui.gifticon.GifticonBrandsFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable net.calrizo.randomchat.android.ui.gifticon.GifticonBrandsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view update in executeBindings depends on bit 0x2. The listeners read mFragment
            // at the moment they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both read masks, so a new view model re-registers the dataLoading
            // observer and re-reads the category name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value itself changed. Marking bit 0x1 and returning
            // true schedules a rebind that refreshes only the spinner.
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
            // The flags are copied and zeroed inside the lock. A change that arrives while views
            // are being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDataLoading = null;
        net.calrizo.randomchat.android.ui.gifticon.GifticonBrandsFragment fragment = mFragment;
        boolean viewModelDataLoadingGetValue = false;
        java.lang.String viewModelCategoryName = null;
        net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel viewModel = mViewModel;

        // Mask 0xd covers dataLoading, view model and full refresh. For example, after only a
        // dataLoading change the flags are 0x1, so this block runs but the nested 0xc block does
        // not, and tvCategory keeps its text.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.dataLoading
                    viewModelDataLoading = viewModel.getDataLoading();
                }
                // With no view model this passes null, which drops the observer on any earlier
                // LiveData. A different LiveData replaces the old registration in slot 0.
                updateLiveDataRegistration(0, viewModelDataLoading);


                if (viewModelDataLoading != null) {
                    // read viewModel.dataLoading.getValue()
                    viewModelDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoading.getValue());
                }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh, since the wrapper objects never
            // change.
            this.btBack.setOnClickListener(mCallback53);
            this.srLayout.setOnRefreshListener(mCallback54);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.srLayout.setRefreshing(viewModelDataLoadingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, viewModelCategoryName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // fragment
        net.calrizo.randomchat.android.ui.gifticon.GifticonBrandsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment is copied to a local first, so the null check and the call use the same
        // reference. With no fragment set, the gesture is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onRefresh();
        }
    }
    /**
     * sourceId is not checked because the back button is this layout's only click source, id 1.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        net.calrizo.randomchat.android.ui.gifticon.GifticonBrandsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataLoading
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
