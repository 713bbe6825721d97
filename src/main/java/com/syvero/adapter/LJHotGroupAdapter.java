/*
 * Lists hot groups and fills each row from the group entry plus three results that arrive
 * separately: forum info (name, logo, member count, owner card id), owner feeds, and group levels.
 * Each setter stores its result and redraws every row, so rows fill in as results arrive. Binding
 * matches by id. group_id is compared with the forum feed id and the level forum id. The owner
 * name comes from comparing the feed list with userFeedId, which the forum-info match writes onto
 * the group entry. A click posts the group under "JUMPHOMEAC" through this adapter's RxManager,
 * which clear() releases.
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
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.forum.bean.MyForumLevelBean;
import com.syvero.forum.router.FeedModuleRouter;
import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJHotGroupAdapter extends RecyclerView.Adapter<LJHotGroupAdapter.ViewHolder> {

    protected List<TNPHomePageOutput.HotGroupBean.HotGroup> data;
    /**
     * A single reference shared by all rows that holds the entry last bound or clicked. This is
     * why each click handler rereads its own entry by position before using it.
     */
    protected TNPHomePageOutput.HotGroupBean.HotGroup hotGroup;
    protected View inflate;
    protected TNPGroupLeverOutput leverOutput;
    protected TNPForumMainInfoOutPut forumMainForumInfo;
    protected RxManager ljRxManager;
    private List<TNPFeed> tnpFeeds;
    private final FeedModuleRouter mFeedModuleRouter;
    private List<TNPForumMainInfoOutPut.TNPGroupOutput> infolist;
    private List<MyForumLevelBean> levelsList;

    public LJHotGroupAdapter(List<TNPHomePageOutput.HotGroupBean.HotGroup> data) {
        this.data = data;
        mFeedModuleRouter = new FeedModuleRouter();
        ljRxManager = new RxManager();
    }

    @Override
    public LJHotGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_i_hotgroup, parent, false);
        return new LJHotGroupAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final LJHotGroupAdapter.ViewHolder holder, final int position) {
        // data is read without a null check. When data is null, getItemCount returns 0, so
        // RecyclerView has no rows to bind.
        hotGroup = data.get(position);
        // A recycled row starts blank, so what the lookups below do not find stays empty.
        holder.tvGroupname.setText("");
        holder.usernum.setText("");
        holder.tvUserName.setText("");
        holder.tvLever.setText("");
        // The avatar is first drawn from the group id alone. A matching forum entry below draws it
        // again with that entry's logo.
        mFeedModuleRouter.showAvatar(hotGroup.group_id, null, null, holder.shapeimage);
        if (forumMainForumInfo != null && forumMainForumInfo.getList() != null && forumMainForumInfo.getList().size() != 0) {
            infolist = forumMainForumInfo.getList();
            for (TNPForumMainInfoOutPut.TNPGroupOutput bean : infolist) {
                // The loop scans every entry without breaking, so when feed ids repeat the last
                // match wins. A match also writes groupName and userFeedId into the shared list
                // entry, where the owner lookup and the click handler read them.
                if (hotGroup.group_id.equals(bean.getFeedId())) {
                    holder.tvGroupname.setText(bean.getName());
                    hotGroup.groupName = bean.getName();
                    mFeedModuleRouter.showAvatar(hotGroup.group_id, null, bean.getGroupLogo(), holder.shapeimage);
                    // A member count of 25, for example, is shown as "25人".
                    holder.usernum.setText(bean.getGroupMemberCount() + "人");
                    hotGroup.userFeedId = bean.getCardFeedId();
                }
            }
        }

        if (tnpFeeds != null && tnpFeeds.size() != 0) {
            for (TNPFeed bean : tnpFeeds) {
                // getFeedId() is dereferenced, so each feed's id must be non-null. A null
                // userFeedId simply matches nothing.
                if (bean.getFeedId().equals(hotGroup.userFeedId)) {
                    holder.tvUserName.setText("群主" + bean.getTitle());
                }
            }
        }
        if (leverOutput != null && leverOutput.getLevelsList() != null && leverOutput.getLevelsList().size() != 0) {
            levelsList = leverOutput.getLevelsList();
            for (MyForumLevelBean bean : levelsList) {
                if (hotGroup.group_id.equals(bean.getForumId())) {
                    holder.tvLever.setText(bean.getLevel());
                }
            }
        }

        // The listener is set on the whole row view, so a click anywhere on the row counts.
        holder.view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hotGroup = data.get(position);
                try {
                    // Tracking errors are caught so that the jump event below is still posted.
                    LJBuriedPointUtil.openGLTGroupClick(hotGroup.groupName, hotGroup.group_id);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The posted entry carries whatever groupName and userFeedId binding wrote onto
                // it.
                ljRxManager.post("JUMPHOMEAC", hotGroup);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Stores the new list reference as given and redraws all rows. A null list leaves the adapter
     * with no rows.
     */
    public void notifyData(List<TNPHomePageOutput.HotGroupBean.HotGroup> data) {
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

    public void setTNPFeedList(List<TNPFeed> tnpFeedList) {
        this.tnpFeeds = tnpFeedList;
        notifyDataSetChanged();
    }

    /**
     * Stops only this adapter's RxManager; stored lookup results and the list stay in place.
     */
    public void clear() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }


    /**
     * view keeps the whole item view so that the click listener covers the full row.
     */
    static class ViewHolder extends BaseRxHolder {
        @BindView(R.id.shapeimage)
        ShapeImageView shapeimage;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_groupname)
        TextView tvGroupname;
        @BindView(R.id.tv_username)
        TextView tvUserName;
        @BindView(R.id.tv_lever)
        TextView tvLever;
        @BindView(R.id.rl2)
        RelativeLayout rl2;
        @BindView(R.id.usernum)
        TextView usernum;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

}
