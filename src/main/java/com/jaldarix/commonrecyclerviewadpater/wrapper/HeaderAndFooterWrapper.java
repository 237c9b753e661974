/*
 * Positions below the inner adapter's count are forwarded to it. Later positions are footers,
 * given view types counted up from ITEM_TYPE_FOOTER that onCreateViewHolder turns back into an
 * index in footViews. Footers are ready views, so they are created from the list but never bound.
 */
package com.jaldarix.commonrecyclerviewadpater.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.commonrecyclerviewadpater.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the wrapped adapter's rows followed by the footer views. A footer's view type is
 * ITEM_TYPE_FOOTER plus its index.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Inner view types from this value up to it plus the footer count would be taken for footers.
    private static final int ITEM_TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addFootView(View view) {
        footViews.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        int inner = innerAdapter.getItemCount();
        // Example: 5 inner rows and 2 footers; position 5 gives 200000 and position 6 gives
        // 200001.
        return position >= inner ? ITEM_TYPE_FOOTER + position - inner : innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 200001 maps back to footViews.get(1); any type outside the footer range goes to the
        // inner adapter.
        if (viewType >= ITEM_TYPE_FOOTER && viewType < ITEM_TYPE_FOOTER + footViews.size()) {
            return new ViewHolder(footViews.get(viewType - ITEM_TYPE_FOOTER));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only inner positions are bound; footers keep the content they were added with.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 inner rows plus 2 footers give 7.
        return innerAdapter.getItemCount() + footViews.size();
    }
}
