/*
 * Wires the gifticon category screen to a GifticonCategoryFragment. The back button calls onBack,
 * and each of twelve gift item rows calls onCategoryItem with its zero-based position. No
 * observable data is bound, so executeBindings only attaches the thirteen click listeners, and
 * only when the full-refresh bit is set. Each listener carries a source id, and
 * _internalCallbackOnClick dispatches on that id, reading mFragment at click time. Setting the
 * fragment marks a dirty bit but changes no view.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

public class FragmentGifticonCategoryBindingImpl extends FragmentGifticonCategoryBinding implements net.calrizo.randomchat.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id, into slots 14 to 16 of the seventeen-slot array.
        // Slots 0 to 13 hold views found by their binding tags.
        sViewsWithIds.put(R.id.clTitleBar, 14);
        sViewsWithIds.put(R.id.ivTitleBarBg, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
    }
    /**
     * mCallbackN carries source id N. Id 1 is the back button, and ids 2 to 13 are gift items 1 to
     * 12, so each row's listener id is its item number plus one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGifticonCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGifticonCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false. Gift item n sits in slot
        // n + 1, so llGiftItem10 reads slot 11 and llGiftItem2 reads slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        // Only the fourteen tag-located views have their tags cleared here. The id-located title
        // views are left as they are.
        this.btBack.setTag(null);
        this.flContainer.setTag(null);
        this.llGiftItem1.setTag(null);
        this.llGiftItem10.setTag(null);
        this.llGiftItem11.setTag(null);
        this.llGiftItem12.setTag(null);
        this.llGiftItem2.setTag(null);
        this.llGiftItem3.setTag(null);
        this.llGiftItem4.setTag(null);
        this.llGiftItem5.setTag(null);
        this.llGiftItem6.setTag(null);
        this.llGiftItem7.setTag(null);
        this.llGiftItem8.setTag(null);
        this.llGiftItem9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 13);
        mCallback11 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 11);
        mCallback8 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 8);
        mCallback6 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 6);
        mCallback4 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 2);
        mCallback12 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 12);
        mCallback10 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 10);
        mCallback9 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 9);
        mCallback7 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 7);
        mCallback5 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 5);
        mCallback3 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new net.calrizo.randomchat.android.generated.callback.OnClickListener(this, 1);
        // It runs last so the first executeBindings can attach the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the fragment variable. Any other id returns false, and an object of another
        // type fails the cast with ClassCastException.
        if (16 == variableId) {
            setFragment((net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so the rebind this requests attaches nothing.
            // The listeners pick up the new fragment on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during the pass survive to
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // This block runs only when bit 0x2 is in the flags, that is after invalidateAll. A
            // pass started by setFragment alone (flags 0x1) skips it.
            this.btBack.setOnClickListener(mCallback1);
            this.llGiftItem1.setOnClickListener(mCallback2);
            // Pairing follows id = item number + 1. For example, llGiftItem10 gets mCallback11,
            // whose case 11 calls onCategoryItem(9).
            this.llGiftItem10.setOnClickListener(mCallback11);
            this.llGiftItem11.setOnClickListener(mCallback12);
            this.llGiftItem12.setOnClickListener(mCallback13);
            this.llGiftItem2.setOnClickListener(mCallback3);
            this.llGiftItem3.setOnClickListener(mCallback4);
            this.llGiftItem4.setOnClickListener(mCallback5);
            this.llGiftItem5.setOnClickListener(mCallback6);
            this.llGiftItem6.setOnClickListener(mCallback7);
            this.llGiftItem7.setOnClickListener(mCallback8);
            this.llGiftItem8.setOnClickListener(mCallback9);
            this.llGiftItem9.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 13 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // mFragment is copied first, so the check and the call use one reference. With no
                // fragment set, the click does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Gift item 1 (id 2) passes position 0. Every item case passes its id minus
                    // two.
                    fragment.onCategoryItem(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Id 5 is llGiftItem4, so the position is 3.
                    fragment.onCategoryItem(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(5);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(6);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(7);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(8);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Id 11 is llGiftItem10, so the position is 9.
                    fragment.onCategoryItem(9);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCategoryItem(10);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // fragment
                net.calrizo.randomchat.android.ui.gifticon.GifticonCategoryFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Id 13, the last row llGiftItem12, passes 11, the highest position.
                    fragment.onCategoryItem(11);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
