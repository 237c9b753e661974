/*
 * Fills the direct-charge row. The buy button shows the item's price and the radio button shows
 * its points, both through formatted string resources. The radio button is checked when the shared
 * selected index equals this row's index. Each setter stores its value, sets a dirty bit and
 * requests a rebind; the LiveData setter also registers observer slot 0, so later value changes
 * set the selection bit again through onFieldChange. executeBindings takes the bits under the lock
 * and redoes the texts only for item changes and the checked state only for index or selection
 * changes.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.calrizo.randomchat.android.R;

public class ItemDirectChargeItemBindingImpl extends ItemDirectChargeItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDirectChargeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has three slots: 0 is the root LinearLayout, 1 is rbPoint and 2 is btBuy.
    // sViewsWithIds is null because every view here takes part in a binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDirectChargeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, slot 0, is reserved for the selectedItemIndex LiveData.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.widget.RadioButton) bindings[1]
        );
    this.btBuy.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rbPoint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside both masks used by executeBindings, 0xa and 0xd, so a full
        // invalidation redoes the texts and the checked state together.
        mDirtyFlags = 0x8L;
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
    // Ids 4, 10 and 22 map to item, index and selectedItemIndex. Any other id returns false.
    if (4 == variableId) {
      setItem((net.calrizo.randomchat.android.model.DirectChargeItem) variable);
    }
    else if (10 == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (22 == variableId) {
      setSelectedItemIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable net.calrizo.randomchat.android.model.DirectChargeItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setIndex(@Nullable java.lang.Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setSelectedItemIndex(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectedItemIndex) {
    // Registers slot 0 on the new LiveData before the field is stored, so its later value changes
    // reach onFieldChange as local field 0.
    updateLiveDataRegistration(0, SelectedItemIndex);

    this.mSelectedItemIndex = SelectedItemIndex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSelectedItemIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectedItemIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectedItemIndex, int fieldId) {
    // fieldId 0 means the whole value changed. Setting 0x1 and returning true asks for a rebind
    // that recomputes only the checked state.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNotNull = false;
    // item.price
    int itemPrice = 0;
    net.calrizo.randomchat.android.model.DirectChargeItem item = mItem;
    // index
    java.lang.Integer index = mIndex;
    // selectedItemIndex.getValue()
    java.lang.Integer selectedItemIndexGetValue = null;
    java.lang.String rbPointAndroidStringDirectChargePointItemPointJavaLangObject = null;
    java.lang.String btBuyAndroidStringDirectChargePriceItemPriceJavaLangObject = null;
    // selectedItemIndex.getValue() == index
    boolean selectedItemIndexGetValueIndexIntValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> selectedItemIndex = mSelectedItemIndex;
    // item.point
    int itemPoint = 0;

    // Mask 0xa is item (0x2) or full invalidation (0x8). With item null, price and point stay 0
    // and both resources are formatted with 0. A price of 5500 gives direct_charge_price formatted
    // with 5500.
    if ((dirtyFlags & 0xaL) != 0) {



            // item != null
            itemJavaLangObjectNotNull = (item) != (null);
        if (itemJavaLangObjectNotNull) {




            // item.price
            itemPrice = item.getPrice();
            // item.point
            itemPoint = item.getPoint();
        }


            // read @{@string/direct_charge_price(item.price)}
            btBuyAndroidStringDirectChargePriceItemPriceJavaLangObject = btBuy.getResources().getString(R.string.direct_charge_price, itemPrice);
            // read @{@string/direct_charge_point(item.point)}
            rbPointAndroidStringDirectChargePointItemPointJavaLangObject = rbPoint.getResources().getString(R.string.direct_charge_point, itemPoint);
    }
    // Mask 0xd is selectedItemIndex (0x1), index (0x4) or full invalidation (0x8).
    if ((dirtyFlags & 0xdL) != 0) {



            // A null LiveData leaves the value null. Objects.equals treats two nulls as equal, so
            // a row whose index is null reads as checked when nothing is selected. Index 2 with
            // value 2 checks the row; index 2 with value 3 unchecks it.
            if (selectedItemIndex != null) {
                // read selectedItemIndex.getValue()
                selectedItemIndexGetValue = selectedItemIndex.getValue();
            }

        // compares the boxed Integer values
        selectedItemIndexGetValueIndexIntValue = java.util.Objects.equals(index, selectedItemIndexGetValue);
    }

    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btBuy, btBuyAndroidStringDirectChargePriceItemPriceJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbPoint, rbPointAndroidStringDirectChargePointItemPointJavaLangObject);
    }
    // Only the checked state is written here. No listener feeds clicks on rbPoint back into
    // selectedItemIndex in this class.
    if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPoint, selectedItemIndexGetValueIndexIntValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedItemIndex
      flag 1 (0x2L): item
      flag 2 (0x4L): index
      flag 3 (0x8L): null
    flag mapping end*/
}
