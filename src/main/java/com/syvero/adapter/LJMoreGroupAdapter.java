/*
 * Lists groups in a RecyclerView, one row per TNPMoreGroupOutput. Each row's name, member count,
 * owner text and level come from matching the item's group_id against three sources, set
 * separately through setMainInfo, setTNPFeedList and setUserLever. Each setter stores its source
 * and redraws every row, so the sources can arrive in any order and rows gain text as each one
 * lands. Binding writes groupName and userFeedId back into the item, and the feed match reads that
 * userFeedId, so the main-info scan must run first. A row click posts the item on ljRxManager
 * under JUMPMOREGROUP, and clear() clears that manager.
 */
package com.syvero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvero.adapter.holder.BaseRxHolder;
import com.syvero.bean.TNPForumMainInfoOutPut;
import com.syvero.bean.TNPGroupLeverOutput;
import com.syvero.bean.TNPMoreGroupOutput;
import com.syvero.forum.bean.MyForumLevelBean;
import com.syvero.forum.router.FeedModuleRouter;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJMoreGroupAdapter extends RecyclerView.Adapter<LJMoreGroupAdapter.ViewHolder> {
    private final FeedModuleRouter mFeedModuleRouter;
    protected List<TNPMoreGroupOutput> data;
    protected View inflate;
    /**
     * Item of the row bound most recently; both binding and the click handlers overwrite it, so it
     * holds no meaning between calls.
     */
    protected TNPMoreGroupOutput hotGroup;
    protected RxManager ljRxManager;
    protected TNPForumMainInfoOutPut forumMainForumInfo;
    private List<TNPForumMainInfoOutPut.TNPGroupOutput> infolist;
    protected TNPGroupLeverOutput leverOutput;
    private List<MyForumLevelBean> levelsList;
    private List<TNPFeed> tnpFeeds;

    public LJMoreGroupAdapter(List<TNPMoreGroupOutput> data) {
        this.data = data;
        mFeedModuleRouter = new FeedModuleRouter();
        ljRxManager = new RxManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item's layout params without
        // attaching it; RecyclerView attaches the row itself.
        inflate = LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.lj_item_i_hotgroup, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        hotGroup = data.get(position);
        // A recycled row starts blank, so what the lookups below do not find stays empty.
        holder.tvGroupname.setText("");
        holder.usernum.setText("");
        holder.tvUserName.setText("");
        holder.tvLever.setText("");
        // Shows the avatar from group_id alone first; a main-info match below calls showAvatar
        // again with the group logo.
        mFeedModuleRouter.showAvatar(hotGroup.group_id, null, null, holder.shapeimage);
        if (forumMainForumInfo != null) {
            if (forumMainForumInfo.getList() != null && forumMainForumInfo.getList().size() != 0) {
                infolist = forumMainForumInfo.getList();
                for (TNPForumMainInfoOutPut.TNPGroupOutput bean : infolist) {
                    // group_id must be non-null, since equals is called on it. The loop does not
                    // break, so if several entries share the feed id, the last one sets the row.
                    if (hotGroup.group_id.equals(bean.getFeedId())) {
                        holder.tvGroupname.setText(bean.getName());
                        hotGroup.groupName = bean.getName();
                        mFeedModuleRouter.showAvatar(hotGroup.group_id, null, bean.getGroupLogo(), holder.shapeimage);
                        // The member count is joined to a fixed suffix, e.g. a count of 12 shows
                        // as "12人".
                        holder.usernum.setText(bean.getGroupMemberCount() + "人");
                        // The feed scan below matches on this value; without a main-info match,
                        // userFeedId keeps whatever the item already held.
                        hotGroup.userFeedId = bean.getCardFeedId();
                    }
                }
            }
        }
        if (tnpFeeds != null) {
            if (tnpFeeds.size() != 0) {
                for (TNPFeed feed : tnpFeeds) {
                    // equals is called on the feed's id, so a null userFeedId just matches no
                    // feed.
                    if (feed.getFeedId().equals(hotGroup.userFeedId)) {
                        holder.tvUserName.setText("群主" + feed.getTitle());
                    }
                }
            }
        }
        if (leverOutput != null) {
            if (leverOutput.getLevelsList() != null && leverOutput.getLevelsList().size() != 0) {
                levelsList = leverOutput.getLevelsList();
                for (MyForumLevelBean bean : levelsList) {
                    // The level is matched by comparing the forum id with group_id; with no match,
                    // tvLever stays blank from the reset above.
                    if (hotGroup.group_id.equals(bean.getForumId())) {
                        holder.tvLever.setText(bean.getLevel());
                    }
                }
            }
        }

        //点击圈子
        holder.view.setOnClickListener(new NoDoubleClickListener() {
            // Re-reads the item at the position captured when this row was bound, because hotGroup
            // may since have been overwritten by other rows.
            @Override
            protected void onNoDoubleClick(View v) {
                //获取点击圈子的位置
                hotGroup = data.get(position);
                //圈子点击埋点，，圈子名称+圈子feedid
                try {
                    // Any exception from the tracking call is caught and printed, so the click
                    // still posts its event.
                    LJBuriedPointUtil.openGLTGroupClick(hotGroup.groupName, hotGroup.group_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The posted item carries the groupName and userFeedId filled in during binding.
                ljRxManager.post("JUMPMOREGROUP", hotGroup);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void notifyData(List<TNPMoreGroupOutput> data) {
        // The list is stored as given, not copied, and every row is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setMainInfo(TNPForumMainInfoOutPut forumMainForumInfo) {
        this.forumMainForumInfo = forumMainForumInfo;
        notifyDataSetChanged();
    }

    public void setUserLever(TNPGroupLeverOutput leverOutput) {
        this.leverOutput = leverOutput;
        notifyDataSetChanged();
    }

    public void setTNPFeedList(List<TNPFeed> tnpFeeds) {
        this.tnpFeeds = tnpFeeds;
        notifyDataSetChanged();
    }

    /**
     * Clears the RxManager that row clicks post through.
     */
    public void clear() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }

    static class ViewHolder extends BaseRxHolder {
        @BindView(com.syvero.toon.R.id.shapeimage)
        ShapeImageView shapeimage;
        @BindView(com.syvero.toon.R.id.rl)
        RelativeLayout rl;
        @BindView(com.syvero.toon.R.id.tv_groupname)
        TextView tvGroupname;
        @BindView(com.syvero.toon.R.id.tv_username)
        TextView tvUserName;
        @BindView(com.syvero.toon.R.id.tv_lever)
        TextView tvLever;
        @BindView(com.syvero.toon.R.id.rl2)
        RelativeLayout rl2;
        @BindView(com.syvero.toon.R.id.usernum)
        TextView usernum;
        View view;


        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }
}
