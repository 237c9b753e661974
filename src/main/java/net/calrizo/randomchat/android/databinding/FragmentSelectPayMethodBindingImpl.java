/*
 * Binds the pay-method selection screen's four clickable views to a SelectPayMethodFragment. The
 * constructor maps the inflated view tree into nine slots, passes the typed views to the
 * superclass and creates four click listeners numbered 1 to 4. The first executeBindings pass
 * after invalidateAll attaches those listeners. Each listener carries its number, and
 * _internalCallbackOnClick switches on that number, reads the current mainView and calls the
 * matching fragment method, or does nothing when no fragment is set. Pending work is held in
 * mDirtyFlags under synchronized(this) and consumed by executeBindings.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rchat.web.R;

import net.calrizo.randomchat.android.SelectPayMethodFragment;

public class FragmentSelectPayMethodBindingImpl extends FragmentSelectPayMethodBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression get fixed slots 5 to 8 in the bindings
        // array. Slots 0 to 4 hold the root layout and the four clickable views.
        sViewsWithIds.put(R.id.rlHeader, 5);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.llOption, 6);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.img_phone_back, 7);
        sViewsWithIds.put(net.calrizo.randomchat.android.R.id.img_card_back, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * These four listeners are final and created once in the constructor. Changing mainView never
     * replaces them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks root and fills a nine-slot array, indices 0 to 8, using sViewsWithIds for
     * the id-only views. It then delegates to the private constructor.
     */
    public FragmentSelectPayMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPayMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. There are none, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing the tags after mapping leaves no binding markers on the views. setRootTag then
        // links root back to this binding.
        this.btnCard.setTag(null);
        this.btnClose.setTag(null);
        this.btnPhone.setTag(null);
        this.btnStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback75 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        // Each number pairs a view with an action in _internalCallbackOnClick: 1 is btnPhone and
        // onPhoneBtnClicked, 2 is btnCard and onCardBtnClicked, 3 is btnStart and
        // onStartBtnClicked, 4 is btnClose and onCloseBtnClicked. The pairing to views happens in
        // executeBindings.
        mCallback72 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        mCallback73 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        // This sets bit 0x2 so the first executeBindings attaches the listeners. Without it the
        // buttons would have no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending 0x1 from setMainView is
                // replaced by 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setMainView alone, even though
            // executeBindings only acts on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id for mainView. Any other id leaves nothing set and returns false.
        if (21 == variableId) {
            setMainView((SelectPayMethodFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainView(@Nullable SelectPayMethodFragment MainView) {
        // The fragment is read at click time, not during binding. A new fragment therefore takes
        // effect on the next click without reattaching listeners.
        this.mMainView = MainView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives mid-pass
        // sets fresh bits and needs another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mainView
        @Nullable net.calrizo.randomchat.android.SelectPayMethodFragment mainView = mMainView;

        // Only invalidateAll sets 0x2, so listeners are attached once per full invalidation.
        // mainView is read above but not used in this pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCard.setOnClickListener(mCallback73);
            this.btnClose.setOnClickListener(mCallback75);
            this.btnPhone.setOnClickListener(mCallback72);
            this.btnStart.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainView
        @Nullable net.calrizo.randomchat.android.SelectPayMethodFragment mainView = mMainView;
        // mainView.onCloseBtnClicked()
        boolean mainViewJavaLangObjectNull = false;
        // mainView.onCardBtnClicked()
        boolean mainViewJavaLangObjectNull1 = false;
        // mainView != null
        boolean mainViewJavaLangObjectNotNull = false;
        // mainView != null
        boolean mainViewJavaLangObjectNotNull1 = false;
        // mainView.onStartBtnClicked()
        boolean mainViewJavaLangObjectNull2 = false;
        // mainView.onPhoneBtnClicked()
        boolean mainViewJavaLangObjectNull3 = false;
        // mainView != null
        boolean mainViewJavaLangObjectNotNull2 = false;

        // Every case repeats the same null check. For example, sourceId 3 with a fragment set
        // calls onStartBtnClicked, while with mainView null the click is ignored. An unknown
        // sourceId falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // mainView != null
                mainViewJavaLangObjectNotNull2 = (mainView) != (null);
                if (mainViewJavaLangObjectNotNull2) {


                    mainViewJavaLangObjectNull3 = true;
                }
                if (mainViewJavaLangObjectNull3) {
                    mainView.onPhoneBtnClicked();
                }
                break;
            }
            case 2: {
                // mainView != null
                mainViewJavaLangObjectNotNull1 = (mainView) != (null);
                if (mainViewJavaLangObjectNotNull1) {


                    mainViewJavaLangObjectNull1 = true;
                }
                if (mainViewJavaLangObjectNull1) {
                    mainView.onCardBtnClicked();
                }
                break;
            }
            case 3: {
                // mainView != null
                mainViewJavaLangObjectNotNull = (mainView) != (null);
                if (mainViewJavaLangObjectNotNull) {


                    mainViewJavaLangObjectNull2 = true;
                }
                if (mainViewJavaLangObjectNull2) {
                    mainView.onStartBtnClicked();
                }
                break;
            }
            case 4: {
                // mainView != null
                mainViewJavaLangObjectNotNull1 = (mainView) != (null);
                if (mainViewJavaLangObjectNotNull1) {


                    mainViewJavaLangObjectNull = true;
                }
                if (mainViewJavaLangObjectNull) {
                    mainView.onCloseBtnClicked();
                }
                break;
            }
        }
        return ;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainView
        flag 1 (0x2L): null
    flag mapping end*/
}
