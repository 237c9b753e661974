/*
 * getItemViewType finds the delegate for a row and hands RecyclerView that delegate's index as the
 * view type. The index comes back in onCreateViewHolder to choose the layout, and through the
 * holder in onBindViewHolder to choose who fills the row. The delegate list only grows, so an
 * index keeps naming the same delegate.
 */
package com.jaldarix.commonrecyclerviewadpater;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.commonrecyclerviewadpater.base.ItemViewDelegate;
import com.jaldarix.commonrecyclerviewadpater.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by delegates. The view type of a row is the index
 * of its delegate; when several delegates take an item, the one added last wins.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /**
     * Returns the list itself, so changes made through it alter the rows after the next notify.
     */
    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the reference only; nothing here notifies the RecyclerView.
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // Searched from the end. Example: with delegates [text, image] and an item both accept,
        // index 1 is returned.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate takes stops the layout with this exception.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's stored view type, not a new search, picks the delegate, so it matches the
        // layout made in onCreateViewHolder.
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows rather than throwing.
        return mDatas == null ? 0 : mDatas.size();
    }
}
