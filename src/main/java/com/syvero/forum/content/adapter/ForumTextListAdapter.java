/*
 * Shows a list of strings, one forum_item_text row each. setTexts replaces the whole list and
 * redraws every row. Binding casts each row's root view to TextView and sets the string at that
 * position.
 */
package com.syvero.forum.content.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one line of text each (members, topic types, comments).
 */
public class ForumTextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> mTexts = new ArrayList<>();

    /**
     * Copies the strings into the adapter's own list, so later changes to the caller's list do not
     * show. A null argument throws in addAll after the old rows were already cleared.
     */
    public void setTexts(List<String> texts) {
        mTexts.clear();
        mTexts.addAll(texts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract. No view
        // lookups are kept, since the inflated root itself is the text view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forum_item_text, parent, false)) {
        };
    }

    /**
     * The cast requires forum_item_text to have a TextView as its root. Any other root throws
     * ClassCastException when a row is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mTexts.get(position));
    }

    @Override
    public int getItemCount() {
        return mTexts.size();
    }
}
