/*
 * Every call asks isEmpty anew and either forwards to the inner adapter or reports a single row of
 * type ITEM_TYPE_EMPTY whose holder wraps emptyView. The switch therefore follows the inner count
 * at the moment of each call. Both states need an empty view; without one, the wrapper passes
 * everything through.
 */
package com.jaldarix.commonrecyclerviewadpater.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.commonrecyclerviewadpater.base.ViewHolder;

/**
 * Shows the wrapped adapter's rows, or the empty view as the only row while it has none.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The inner adapter's view types must not equal this value, or its rows would be built from
    // the empty view.
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter innerAdapter;
    private View emptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private boolean isEmpty() {
        // Without an empty view, an empty inner adapter simply gives zero rows.
        return emptyView != null && innerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            // Every holder made here wraps the same emptyView instance.
            return new ViewHolder(emptyView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty row is a ready view, so it is not bound.
        if (!isEmpty()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: an inner count of 0 with an empty view gives 1 row; an inner count of 4 gives
        // 4.
        return isEmpty() ? 1 : innerAdapter.getItemCount();
    }
}
