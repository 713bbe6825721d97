/*
 * Shows one row per talent with avatar, name and tag. On click it logs tracking events and opens
 * the talent's frame through AndroidRouter. The Context comes from the constructor, is used to
 * inflate rows and is cast to Activity on click, so it must be an Activity. All rows use the item
 * layout's own padding.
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
import com.syvero.bean.TNPHomeOutput;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.base.BaseHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LJTalentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TNPHomeOutput.Talent> mList;
    private Context mContext;
    private TNPHomeOutput.Talent talent;
    private View contentView;
    private ViewHolder viewHolder;
    private Map<String, Object> maps;

    public LJTalentAdapter(List<TNPHomeOutput.Talent> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the constructor's Context and no parent, so layout_ attributes
        // on the item's root are not applied.
        contentView = View.inflate(mContext, com.syvero.toon.R.layout.lj_item_i_talent, null);
        viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    static class ViewHolder extends BaseHolder {

        @BindView(com.syvero.toon.R.id.talent_image)
        SimpleDraweeView talentImage;
        @BindView(com.syvero.toon.R.id.talent_name)
        TextView talentName;
        @BindView(com.syvero.toon.R.id.talent_type)
        TextView talentType;
        View root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With a null or empty list the row is left untouched.
        if (mList == null || mList.size() == 0) {
            return;
        }
        ViewHolder mHolder = (ViewHolder) holder;
        talent = mList.get(position);
        // Both branches set the avatar and name, so a recycled row is reset when userInfo is null.
        if (talent.userInfo != null) {
            mHolder.talentImage.setImageURI(talent.userInfo.avatarId);
            mHolder.talentName.setText(talent.userInfo.title);
        } else {
            mHolder.talentImage.setImageURI((String) null);
            mHolder.talentName.setText("");
        }
        mHolder.talentType.setText(talent.tagName);
        mHolder.root.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each click builds its own parameter map.
                maps = new HashMap<>();
                talent = mList.get(position);

                // Reading title throws when userInfo is null; the catch keeps that, and any
                // tracking failure, from stopping the navigation.
                try {
                    //达人名称
                    LJBuriedPointUtil.openGLTMasterClick(talent.userInfo.title, talent.feed_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //达人点击，获取达人名称，跳转到达人的名片页面
                maps.put("activity", (Activity) mContext);
                // The router gets the Activity plus the talent's feed_id under beVisitFeedId.
                maps.put("beVisitFeedId", talent.feed_id);
                // The second tracking event needs the name, so it is skipped without userInfo.
                if (talent.userInfo != null) {
                    LJBuriedPointUtil.openCommunityReach(talent.feed_id, talent.userInfo.title);
                }
                //辅助出传参打开达人信息页面
                AndroidRouter.open("toon", "frameProvider", "/openFrame",
                        maps).call();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The list is stored as given and every row is redrawn.
     */
    public void setData(List<TNPHomeOutput.Talent> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
