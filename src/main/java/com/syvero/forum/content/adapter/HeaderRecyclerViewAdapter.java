/*
 * Wraps another adapter and shows a list of header views before its rows. Positions below the
 * header count are headers, and each later position is shifted down by that count into the inner
 * adapter. Header view types are Integer.MIN_VALUE plus the header index, which keeps them apart
 * from the inner adapter's types. Any change the inner adapter reports leads to a full refresh.
 * setAdapter must be called before rows past the headers are typed or bound.
 */
package com.syvero.forum.content.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the rows of another adapter and follows that adapter's changes.
 */
public class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Example: header 0 gets type MIN_VALUE, header 1 gets MIN_VALUE + 1.
     */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;

    private final List<View> mHeaders = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;

    /**
     * Every reported change becomes a full refresh, because all inner positions are offset by the
     * header count.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void addHeaderView(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter's changes stop refreshing this one.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        // The adapter must be non-null here.
        mAdapter.registerAdapterDataObserver(mObserver);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return HEADER_TYPE_BASE + position;
        }
        return mAdapter.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: inner type 17 gives 17 - MIN_VALUE, which overflows to a negative int, so it
        // falls through to the inner adapter; header type MIN_VALUE + 1 gives 1.
        int index = viewType - HEADER_TYPE_BASE;
        if (index >= 0 && index < mHeaders.size()) {
            View header = mHeaders.get(index);
            // A header without layout params spans the full width and wraps its height.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The holder wraps the header's own view, so each header has a single view instance.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows need no bind.
        if (position >= mHeaders.size()) {
            mAdapter.onBindViewHolder(holder, position - mHeaders.size());
        }
    }

    @Override
    public int getItemCount() {
        // With no inner adapter yet, only the headers count.
        return mHeaders.size() + (mAdapter == null ? 0 : mAdapter.getItemCount());
    }
}
