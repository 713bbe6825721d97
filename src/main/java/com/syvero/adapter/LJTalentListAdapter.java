/*
 * Shows one RecyclerView row per talent entry and opens that talent's frame when its row is
 * tapped. onCreateViewHolder inflates the row layout into the nested ViewHolder, whose annotated
 * fields are filled by its generated binding. onBindViewHolder fills the avatar, name and tag from
 * the entry at that position and installs a click listener. setData replaces the list and redraws
 * every row, and getItemCount reads the same list, so a null list shows no rows.
 */
package com.syvero.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.bean.TNPTalentListOutput;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.base.BaseHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看更多  大牛页面
 */
public class LJTalentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<TNPTalentListOutput> mList;
    protected Context mContext;
    private ViewHolder viewHolder;
    private View contentView;
    private TNPTalentListOutput talent;
    private Map<String, Object> maps;

    public LJTalentListAdapter(List<TNPTalentListOutput> list) {
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent because the click handler casts it to an Activity
        // for the router call, so the RecyclerView has to sit inside an Activity.
        mContext = parent.getContext();
        contentView = View.inflate(mContext, com.syvero.toon.R.layout.lj_item_more_talent, null);
        viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        ViewHolder mHolder = (ViewHolder) holder;
        talent = mList.get(position);
        // A missing userInfo clears the avatar and name, so a recycled row does not keep the
        // previous entry's values; the tag text is set in both cases.
        if (talent.userInfo != null) {
            mHolder.talentImage.setImageURI(talent.userInfo.avatarId);
            mHolder.tvName.setText(talent.userInfo.title);
        } else {
            mHolder.talentImage.setImageURI((String) null);
            mHolder.tvName.setText("");
        }
        mHolder.tvDec.setText(talent.tagName);
        // The listener is replaced on each bind and captures the bound position, and it re-reads
        // the entry from mList when the click happens.
        mHolder.root.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                maps = new HashMap<>();
                talent = mList.get(position);
                // The tracking call reads talent.userInfo.title without a null check. A failure
                // there is printed, and the router call below still runs.
                try {
                    LJBuriedPointUtil.openGLTMasterClick(talent.userInfo.title, talent.feed_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The route receives the launching Activity and the tapped entry's feed_id under
                // the key beVisitFeedId.
                maps.put("activity", (Activity) mContext);
                maps.put("beVisitFeedId", talent.feed_id);

                //到达率
                if (talent.userInfo != null) {
                    LJBuriedPointUtil.openCommunityReach(talent.feed_id, talent.userInfo.title);
                }

                AndroidRouter.open("toon", "frameProvider", "/openFrame", maps).call();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<TNPTalentListOutput> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseHolder {

        @BindView(com.syvero.toon.R.id.talent_image)
        SimpleDraweeView talentImage;
        @BindView(syvero.com.app.R.id.tv_name)
        TextView tvName;
        @BindView(com.syvero.toon.R.id.tv_dec)
        TextView tvDec;
        @BindView(com.syvero.toon.R.id.tv_isadd)
        TextView tvIsadd;

        View root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
        }
    }
}
