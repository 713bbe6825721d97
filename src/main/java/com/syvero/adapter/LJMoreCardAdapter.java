/*
 * Lists a group's topic types by classify name. A tap calls
 * ForumContentAssist.openGroupTopicTypeActivity with the constant 1, the feedId and forumId last
 * given to setId, the permission type for that pair as a string, and the type's classify name and
 * id. setData replaces the list and redraws all rows.
 */
package com.syvero.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.forum.content.bean.TopicTypeBean;
import com.syvero.forum.content.utils.ForumContentAssist;
import com.syvero.forum.view.ForumModuleRouter;
import com.syvero.utils.NoDoubleClickListener;

import java.util.List;

/**
 * The topic types of a group; tapping one opens that type's topic page.
 */
public class LJMoreCardAdapter extends RecyclerView.Adapter<LJMoreCardAdapter.ViewHolder> {

    /**
     * Must be an Activity: the tap handler casts it, and any other Context throws
     * ClassCastException there.
     */
    private final Context mContext;
    private List<TopicTypeBean> data;
    private String forumId;
    private String feedId;

    public LJMoreCardAdapter(List<TopicTypeBean> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    /**
     * Read at tap time, not at bind time, so calling this after rows are shown still affects later
     * taps; until it is called, both ids are null.
     */
    public void setId(String forumId, String feedId) {
        this.forumId = forumId;
        this.feedId = feedId;
    }

    public void setData(List<TopicTypeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(com.syvero.toon.R.layout.lj_item_more_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TopicTypeBean type = data.get(position);
        holder.name.setText(type.getClassifyName());
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Concatenating with "" turns the permission value into its String form; a value
                // of 2 becomes "2".
                ForumContentAssist.openGroupTopicTypeActivity((Activity) mContext, 1, feedId, forumId,
                        "" + ForumModuleRouter.getPermissionType(feedId, forumId), type.getClassifyName(), type.getClassifyId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(com.syvero.toon.R.id.card_type_name);
        }
    }
}
