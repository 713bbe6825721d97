/*
 * Shows one card per headline category group, each with a title bar and more link, a horizontal
 * strip of sub-type tabs and a vertical item list for the selected tab. Binding a row reuses inner
 * adapters cached per row in hAdapters and vAdapters, and builds new ones only when the holder
 * shows a different adapter. Each row's selected tab lives in the shared
 * LJConfig.currentPositionMap, keyed by outer row index. A tab click writes that entry and refills
 * the row's item list, and the more link and later binds read it. notifyData swaps in new cards
 * and redraws every row.
 */
package com.syvero.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syvero.adapter.holder.BaseRxHolder;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.configs.LJConfig;
import com.syvero.forum.content.utils.ForumContentAssist;
import com.syvero.forum.view.ForumModuleRouter;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;
import com.syvero.view.LJHCommonView;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 头条
 * Row adapter for the headline feed. Each row is one card with a title bar, a horizontal strip
 * of category tabs and a vertical list of the selected category's items.
 * */
public class LJBreakNewAdapter extends RecyclerView.Adapter<LJBreakNewAdapter.ViewHolder> {
    private Context mContext;
    protected List<TNPHomePageOutput.CardModelBean> data;
    protected final RxManager ljRxManager;
    protected View inflate;
    /**
     * Scratch field reused by every bind and click; it holds whichever card was read last, so the
     * handlers re-read data.get(index) instead of trusting it.
     */
    private TNPHomePageOutput.CardModelBean cardModelBean;
    protected List<TNPFeed> tnpFeeds;
    protected LJContentListByIdsOutput output;
    /**
     * Inner adapters are cached by outer row index. A row builds its tab and item adapters when
     * its holder does not show them yet (first bind, or a recycled holder); later binds only push
     * new data into them.
     */
    protected Map<Integer, LJBreakNewVAdapter> vAdapters = new HashMap<>();
    protected Map<Integer, LJBreakNewHAdapter> hAdapters = new HashMap<>();
    private String groupId = "";//圈子ID
    private String feedId = "";//用户Id
    private LinearLayoutManager manager;
    private LJBreakNewHAdapter lJBreakNewHAdapter;
    private LJBreakNewVAdapter lJBreakNewVAdapter;
    private Intent intent;

    public LJBreakNewAdapter(List<TNPHomePageOutput.CardModelBean> data, LJContentListByIdsOutput output, List<TNPFeed> tnpFeeds) {
        this.data = data;
        this.tnpFeeds = tnpFeeds;
        this.output = output;
        ljRxManager = new RxManager();
        // The current user's feed id and the fixed group id are read once here and passed to the
        // topic-type screen opened from the more link.
        feedId = SpAPI.THIS.getFeedId();
        groupId =  LJConfig.GroupId;
    }

    @Override
    public LJBreakNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept for the more link, which casts it to Activity, so this list must be
        // shown inside an Activity.
        mContext = parent.getContext();
        inflate = LayoutInflater.from(mContext).inflate(com.syvero.toon.R.layout.lj_item_i_breaknew, parent, false);
        return new LJBreakNewAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int index) {
        cardModelBean = data.get(index);
        holder.ljIBreaknew.setLeftText(cardModelBean.firstTypeName);
        holder.ljIBreaknew.setRightText("更多");
        holder.ljIBreaknew.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LJBuriedPointUtil.openGLTRHead("", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cardModelBean = data.get(index);
                // Takes typeId and typeName from the tab selected in this row; index is the row
                // position captured when the row was bound.
                String typeId =cardModelBean.data.get(LJConfig.currentPositionMap.get(index)).typeId;
                String typeName = cardModelBean.data.get(LJConfig.currentPositionMap.get(index)).typeName;
                ForumContentAssist.openGroupTopicTypeActivity((Activity) mContext,ForumContentAssist.SOURCE_CHANNEL_FORUM,feedId,groupId,""+ ForumModuleRouter.getPermissionType(feedId,groupId),typeName,""+typeId);
            }
        });
        // A card with no sub-types hides all four views. One sub-type shows the title bar and
        // items but hides the tab strip and divider. A card with 3 sub-types shows all four.
        if(cardModelBean.data==null||cardModelBean.data.size()==0) {
            setVisibility(holder,false);
            holder.rcVBreaknew.setVisibility(View.GONE);
            holder.ljIBreaknew.setVisibility(View.GONE);
        }else {
            holder.rcVBreaknew.setVisibility(View.VISIBLE);
            holder.ljIBreaknew.setVisibility(View.VISIBLE);
            if(cardModelBean.data.size()>1) {
                setVisibility(holder,true);
            } else {
                setVisibility(holder,false);
            }
            // A new tab adapter and horizontal layout manager are built when this row has none
            // cached, or when the holder (possibly recycled from another row) shows a different
            // adapter; otherwise the cached adapter just gets the new sub-type list.
            if (hAdapters.get(index) == null || holder.rcHBreaknew.getAdapter() != hAdapters.get(index)) {
                lJBreakNewHAdapter = new LJBreakNewHAdapter(cardModelBean.data);
                manager = new LinearLayoutManager(AppContextUtils.getAppContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rcHBreaknew.setLayoutManager(manager);
                holder.rcHBreaknew.setAdapter(lJBreakNewHAdapter);
                hAdapters.put(index,lJBreakNewHAdapter);
            }else {
                hAdapters.get(index).notifyData(cardModelBean.data);
            }
            if (vAdapters.get(index) == null || holder.rcVBreaknew.getAdapter() != vAdapters.get(index)) {
                cardModelBean = data.get(index);
                // Builds the item list for the selected tab, which needs
                // LJConfig.currentPositionMap to hold an entry for this row; in the code here that
                // map is written only by the tab click handler.
                lJBreakNewVAdapter = new LJBreakNewVAdapter(cardModelBean.data.get(LJConfig.currentPositionMap.get(index)).typeData,output,tnpFeeds);
                manager = new LinearLayoutManager(AppContextUtils.getAppContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.rcVBreaknew.setLayoutManager(manager);
                holder.rcVBreaknew.setAdapter(lJBreakNewVAdapter);
                vAdapters.put(index,lJBreakNewVAdapter);
            }else {
                cardModelBean = data.get(index);
                vAdapters.get(index).notifyData(cardModelBean.data.get(LJConfig.currentPositionMap.get(index)).typeData,output,tnpFeeds);
            }
            //主要实现标题点击item改变
            hAdapters.get(index).setItemClickListener(new LJBreakNewHAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tab listener is set again on every bind so it refers to this row's
                    // index; storing the picked tab per row lets later binds and the more link use
                    // the same tab.
                    LJConfig.currentPositionMap.put(index,position);
                    cardModelBean = data.get(index);
                    if (vAdapters.size() != 0) {
                        vAdapters.get(index).notifyData(cardModelBean.data.get(position).typeData, output, tnpFeeds);//刷新数据
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null card list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are filled by the matching _ViewBinding class; view keeps the row root.
     */
    static class ViewHolder extends BaseRxHolder {
        View view;
        @BindView(com.syvero.toon.R.id.lj_i_breaknew)
        LJHCommonView ljIBreaknew;
        @BindView(com.syvero.toon.R.id.rc_h_breaknew)
        RecyclerView rcHBreaknew;
        @BindView(com.syvero.toon.R.id.rc_v_breaknew)
        RecyclerView rcVBreaknew;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    public void notifyData(List<TNPHomePageOutput.CardModelBean> data, LJContentListByIdsOutput output, List<TNPFeed> tnpFeeds) {
        this.data = data;
        this.tnpFeeds = tnpFeeds;
        this.output = output;
        // Redraws every row; each bind then pushes the new cards into the cached inner adapters or
        // builds new ones.
        notifyDataSetChanged();
    }
    public void clear() {
        // Releases work held by this adapter's own RxManager; the inner adapters' managers are not
        // cleared from here.
        if (null != ljRxManager) {
            ljRxManager.clear();
        }
    }
    /**
     * The tab strip and divider are always shown or hidden together.
     */
    public void setVisibility(ViewHolder holder,boolean visible) {
        if(visible) {
            holder.rcHBreaknew.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.rcHBreaknew.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
    }
}
