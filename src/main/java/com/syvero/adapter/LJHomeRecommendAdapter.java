/*
 * Binds each hot-card entry by matching its orgid against the content ids of a separately fetched
 * content list, so the two lists need not share order or length. setData replaces both together
 * and redraws. A tap builds a rich-detail request from the feed id held by SpAPI, the entry's
 * groupid and its orgid.
 */
package com.syvero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.toon.R;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.SpAPI;

import java.util.List;

/**
 * Posts of the selected hot card tab on the older home: each row shows the title, like and
 * comment counts of the content whose id is the item's orgid; a tap opens that post's detail.
 */
public class LJHomeRecommendAdapter extends RecyclerView.Adapter<LJHomeRecommendAdapter.ViewHolder> {
    private List<TNPHomeOutput.HotCardBean.TypeData> mList;
    private LJContentListByIdsOutput output;
    private Context mContext;

    public LJHomeRecommendAdapter(List<TNPHomeOutput.HotCardBean.TypeData> mList, LJContentListByIdsOutput output, Context mContext) {
        this.mList = mList;
        this.output = output;
        this.mContext = mContext;
    }

    public void setData(List<TNPHomeOutput.HotCardBean.TypeData> mList, LJContentListByIdsOutput output) {
        this.mList = mList;
        this.output = output;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TNPHomeOutput.HotCardBean.TypeData data = mList.get(position);
        // Cleared first because holders are recycled: a row with no matching bean, or with no
        // content list at all, would otherwise keep the previous row's text.
        holder.title.setText("");
        holder.counts.setText("");
        if (output != null && output.getGroupContentList() != null) {
            // Scans the whole content list for every row; if two beans share the id, the later
            // one's text wins.
            for (LJContentListByIdsOutput.GroupContentListBean bean : output.getGroupContentList()) {
                if (bean.getContentId().equals(data.orgid)) {
                    holder.title.setText(bean.getContentTitle());
                    // Example: a bean with 12 likes and 3 comments fills the
                    // oldhome_recommend_counts format with 12, then 3.
                    holder.counts.setText(mContext.getString(R.string.oldhome_recommend_counts, bean.getLikeCount(), bean.getCommentCount()));
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured at bind time, so the tap opens the entry that was bound to this
                // holder.
                new IntentUtils.RichDetailBuilder(mContext)
                        .addFeedId(SpAPI.THIS.getFeedId())
                        .addGroupFeedId(data.groupid)
                        .addContentId(data.orgid)
                        .build();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView counts;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.recommend_title);
            counts = (TextView) itemView.findViewById(R.id.recommend_counts);
        }
    }
}
