/*
 * Binds the PG charge layout to a PGChargeActivity so that taps on its four controls reach that
 * activity. The constructor puts the inflated views into fixed slots and passes them to the base
 * binding class. It then creates four click callbacks, each tagged with a source id from 1 to 4. A
 * rebind runs executeBindings, which attaches those callbacks only when bit 0x2 is set. A tap
 * comes back through _internalCallbackOnClick, which calls onSKT, onKT, onLGU or onConfirm on the
 * current mainView. mDirtyFlags is the only shared state, and every read or write of it is guarded
 * by synchronizing on this instance.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rchat.web.R;

public class ActivityPgChargeBindingImpl extends ActivityPgChargeBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlHeader, 5);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.iv_back, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.llMain, 9);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.tvPrice, 10);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.tvPoint, 11);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.etPhone, 12);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.flBtn, 13);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.webView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback wraps this binding together with a source id, and that id selects the branch
     * in _internalCallbackOnClick. For example, mCallback98 carries 4, so a tap on btnConfirm ends
     * in onConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public ActivityPgChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-element array, one slot per indexed view,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPgChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no fields, which is why
        // onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[14]
            );
        // The tags are cleared on the views that were placed into slots from their tags.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vKT.setTag(null);
        this.vLGU.setTag(null);
        this.vSKT.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback98 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback96 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback97 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback95 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // The callbacks must already exist here because the rebind scheduled by invalidateAll
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x2 instead of OR-ing drops any pending 0x1 bit. Bit 0x2 is
                // the only bit that makes executeBindings attach the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setMainView even though that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type would fail the cast.
        if (21 == variableId) {
            setMainView((net.calrizo.randomchat.android.PGChargeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainView(@Nullable net.calrizo.randomchat.android.PGChargeActivity MainView) {
        // Clicks read mMainView at tap time, so a new activity takes effect on the next tap. Bit
        // 0x1 only schedules a rebind, because executeBindings binds nothing from mainView.
        this.mMainView = MainView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change notification is ignored.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.calrizo.randomchat.android.PGChargeActivity mainView = mMainView;
        // Listeners attach only on a full invalidation. A later setMainView, which sets bit 0x1
        // alone, leaves the attached listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback98);
            this.vKT.setOnClickListener(mCallback96);
            this.vLGU.setOnClickListener(mCallback97);
            this.vSKT.setOnClickListener(mCallback95);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 is vSKT to onSKT, 2 is vKT to onKT, 3 is vLGU to onLGU, and
        // 4 is btnConfirm to onConfirm. A tap while mainView is null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.PGChargeActivity mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                // The copied reference is what gets checked and called, so a setMainView that runs
                // between the check and the call cannot make this call hit null.
                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {


                    mainView.onSKT();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.PGChargeActivity mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {


                    mainView.onLGU();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.PGChargeActivity mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {


                    mainView.onKT();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mainView
                net.calrizo.randomchat.android.PGChargeActivity mainView = mMainView;
                // mainView != null
                boolean mainViewJavaLangObjectNull = false;



                mainViewJavaLangObjectNull = (mainView) != (null);
                if (mainViewJavaLangObjectNull) {


                    mainView.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainView
        flag 1 (0x2L): null
    flag mapping end*/
}
