/*
 * Builds a home screen list of five fixed sections from one TNPHomeOutput: banner and villages,
 * hot card tabs with recommended content, talents, goods, and activities, each filled by its own
 * inner adapter. getItemViewType maps positions 0 to 4 to a view type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder hands it to a bind method that hides the section when
 * its list is empty. Binding the first two sections also starts asynchronous lookups, group member
 * counts through the router and content details through ForumContentutils, and their results are
 * pushed into the community and recommend adapters when they arrive. setData swaps in new data and
 * rebinds everything, and onDestroy cancels pending work.
 */
package com.syvero.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.syvero.bean.LJContentListByIdsInput;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.business.cardtype.MoreCardTypeActivity;
import com.syvero.net.ForumContentutils;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.utils.FrescoImageLoader;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;
import com.syvero.view.LJHorizontalView;
import com.syvero.view.LJTalentView;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;
import com.solvotec.syswin.basic.utils.RxTranser;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;

public class LJNewHomepageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private TNPHomeOutput data;
    private List<TNPHomeOutput.BannerBean> banners;
    private List<TNPHomeOutput.VillageBean> villageBeanList;
    private List<TNPHomeOutput.Talent> talentBeanList;//天赋
    private List<TNPHomeOutput.Goods> goodsBeanList;//好物
    /**
     * The constructor replaces this with the first data's activity list, so setData's clear and
     * addAll then modify that same list object.
     */
    private List<TNPHomeOutput.ActivityBean> activityBeanList = new ArrayList<>();
    private List<TNPHomeOutput.HotCardBean> hotCardBeanList = new ArrayList<>();
    private RxManager ljRxManager;
    private String feedId;
    /**
     * Rebuilt from scratch by each getContent call; it holds the orgid of every item in every hot
     * card tab.
     */
    private List<String> contentids;
    /**
     * The latest content lookup result; it stays null until the first getContent callback, and it
     * is passed to recommendAdapter with every tab's items.
     */
    private LJContentListByIdsOutput mOutput;

    /**
     * Index into hotCardBeanList of the selected hot card tab. It is reset to 0 when page 1 is
     * loaded through setData, or a later page has no tab at that index.
     */
    private int nomalSeleted = 0;
    /**
     * getItemViewType maps list positions 0 to 4 onto these five types in order.
     */
    private static final int TYPE_BANNER_COMMUNITY = 0xFF01;
    private static final int TYPE_RECOMMENDED = 0xFF02;
    private static final int TYPE_TALENT = 0xFF03;
    private static final int TYPE_GOODS = 0xFF04;
    private static final int TYPE_OTHER = 0xFF05;
    /**
     * The inner adapters are created on first bind and then refreshed with setData, except
     * adapter, which bindTypeOther rebuilds on every bind.
     */
    private LJOtherRecyclerAdapter adapter;
    private LJTalentAdapter talentAdapter;
    private LJBcItemAdapter communityAdapter;
    private LJGoodsAdapter goodsAdapter;
    private Intent intent;
    private LJHomeHListAdapter hAdapter;
    private LJHomeRecommendAdapter recommendAdapter;

    public LJNewHomepageAdapter(Context mContext, TNPHomeOutput data) {
        this.mContext = mContext;
        this.data = data;
        this.activityBeanList = data.getActivity();
        this.nomalSeleted = 0;
        // At construction hotCardBeanList is still the empty list from its initializer, so no tab
        // is marked here; getContent marks the selected tab once hot cards are bound.
        if (hotCardBeanList != null && hotCardBeanList.size() != 0) {
            hotCardBeanList.get(nomalSeleted).isSeleted = true;
        }
        ljRxManager = new RxManager();
        // Read once, then sent with every content lookup in getContent.
        feedId = SpAPI.THIS.getFeedId();
        SpAPI.THIS.setGroupId(data.getGroupid());
        contentids = new ArrayList<>();
    }

    /**
     * Each of the five view types inflates its own layout into a matching holder. Other types
     * would return null, but getItemViewType yields only these five.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case TYPE_BANNER_COMMUNITY:
                holder = new BcHolder(LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.item_home_top, parent, false));
                break;
            case TYPE_RECOMMENDED:
                holder = new ForumHolder(LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.lj_community_recycler, parent, false));
                break;
            case TYPE_TALENT:
                holder = new TalentHolder(LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.lj_item_talent, parent, false));
                break;
            case TYPE_GOODS:
                holder = new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.lj_item_goods_old, parent, false));
                break;
            case TYPE_OTHER:
                holder = new HolderOther(LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.lj_other_recycler, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while data is null, so the sections keep whatever they showed before.
        if (data != null) {
            if (holder instanceof BcHolder) {
                bindBc((BcHolder) holder, position);
            } else if (holder instanceof ForumHolder) {
                bindForum((ForumHolder) holder, position);
            } else if (holder instanceof TalentHolder) {
                bindTalent((TalentHolder) holder, position);
            } else if (holder instanceof GoodsHolder) {
                bindGoods((GoodsHolder) holder, position);
            } else if (holder instanceof HolderOther) {
                bindTypeOther((HolderOther) holder, position);
            }

        }
    }

    /**
     * Shows goods in a two-column vertical grid; the layout manager is set only when goodsAdapter
     * is first created, and later binds only pass the new list.
     */
    private void bindGoods(GoodsHolder holder, int position) {
        goodsBeanList = data.getGoods();
        if (goodsBeanList != null && goodsBeanList.size() != 0) {
            holder.top.setVisibility(View.VISIBLE);
            holder.rcGoods.setVisibility(View.VISIBLE);
            if (goodsAdapter == null) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                holder.rcGoods.setLayoutManager(manager);
                goodsAdapter = new LJGoodsAdapter(goodsBeanList, mContext);
                holder.rcGoods.setAdapter(goodsAdapter);
            } else {
                goodsAdapter.setData(goodsBeanList);
            }
        } else {
            holder.top.setVisibility(View.GONE);
            holder.rcGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Shows talents in a horizontal list. When the list is empty, only the header and the bottom
     * view are hidden; rcTalent keeps its visibility.
     */
    private void bindTalent(TalentHolder holder, int position) {
        talentBeanList = data.getTalent();
        if (talentBeanList != null && talentBeanList.size() != 0) {
            holder.top.setVisibility(View.VISIBLE);
            holder.bottom.setVisibility(View.VISIBLE);
            if (talentAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rcTalent.setLayoutManager(manager);
                talentAdapter = new LJTalentAdapter(talentBeanList, mContext);
                holder.rcTalent.setAdapter(talentAdapter);
            } else {
                talentAdapter.setData(talentBeanList);
            }
        } else {
            holder.top.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always five sections whatever the data holds; empty sections are hidden by their bind
        // methods rather than removed.
        return 5;
    }

    /**
     * Example: position 2 gives TYPE_TALENT and position 4 gives TYPE_OTHER. The default branch is
     * never reached for the five positions getItemCount reports.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        switch (position) {
            case 0:
                type = TYPE_BANNER_COMMUNITY;
                break;
            case 1:
                type = TYPE_RECOMMENDED;
                break;
            case 2:
                type = TYPE_TALENT;
                break;
            case 3:
                type = TYPE_GOODS;
                break;
            case 4:
                type = TYPE_OTHER;
                break;
            default:
                type = TYPE_BANNER_COMMUNITY;
        }
        return type;
    }

    /**
     * Binds the banner carousel first, then the village list, then starts a member count request
     * for the villages.
     */
    private void bindBc(BcHolder holder, int position) {
        banners = data.getBanner();
        if (banners != null && banners.size() > 0) {
            holder.banner.setVisibility(View.VISIBLE);
            // The click listener captures this reference, so a click resolves against the list
            // seen at this bind even if banners is reassigned later.
            final List<TNPHomeOutput.BannerBean> finalBanners = banners;
            List<String> bannerUrlList = new ArrayList<>();
            for (TNPHomeOutput.BannerBean bannerBean : banners) {
                bannerUrlList.add(bannerBean.getImage());
            }
            // 设置轮播图间隔时间
            holder.banner.setDelayTime(5000);
            // Autoplay is enabled only when there are at least two images: one banner gives false,
            // three banners give true.
            if (bannerUrlList.size() < 2) {
                holder.banner.isAutoPlay(false);
            } else {
                holder.banner.isAutoPlay(true);
            }


            holder.banner.setImages(bannerUrlList)
                    .setImageLoader(new FrescoImageLoader()).start();
            holder.banner.startAutoPlay();
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The banner reports an index into the image list, which was built in the same
                    // order as finalBanners, so the index picks the clicked bean.
                    TNPHomeOutput.BannerBean bannerBean = finalBanners.get(position);

                    if (bannerBean != null) {
                        // Posted under the JUMPHOMEWEB tag, so whatever subscribes to that tag on
                        // ljRxManager acts on the clicked banner.
                        ljRxManager.post("JUMPHOMEWEB", bannerBean);
                    }

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("banner_url", bannerBean.getUrl());
                        SensorsDataUtils.track("Hbanner", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            holder.banner.setVisibility(View.GONE);
        }
        villageBeanList = data.getVillage();
        if (villageBeanList != null && villageBeanList.size() != 0) {
            for (TNPHomeOutput.VillageBean bean : villageBeanList) {
                // Every village gets the same group-wide count as a string; for example, a
                // groupNum of 12 becomes "12" on each bean.
                bean.setGroupNum(data.getGroupNum() + "");
            }
            // A one-column vertical grid is set on every bind, while the adapter itself is created
            // once and reused.
            holder.community_recycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            if (communityAdapter == null) {
                communityAdapter = new LJBcItemAdapter(villageBeanList, mContext);
                holder.community_recycle.setAdapter(communityAdapter);
            } else {
                communityAdapter.setData(villageBeanList);
            }
        }
        // Runs on each bind of position 0, so each rebind issues a fresh member count request.
        getPersonCount();
    }

    /**
     * Requests the member count of each village group and writes nonzero counts into the matching
     * beans. It does nothing when there are no villages, and errors are ignored, so existing
     * counts stay. onDestroy drops a request still running.
     */
    public void getPersonCount() {
        if (villageBeanList != null && villageBeanList.size() != 0) {
            ljRxManager.add(getGroupPerson(villageBeanList).compose(RxTranser.<TNPGetGroupMemberCountOutput>io_main())
                    .subscribe(new Observer<TNPGetGroupMemberCountOutput>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(TNPGetGroupMemberCountOutput output) {
                            if (output != null && output.getUserListCounts() != null) {
                                Map<String, Integer> counts = output.getUserListCounts();
                                ArrayList<TNPHomeOutput.VillageBean> newLists = new ArrayList<>();
                                // Counts are keyed by group feed id. A missing or zero count
                                // leaves the bean's previous value, so if a key maps to 0 the old
                                // count stays.
                                for (TNPHomeOutput.VillageBean bean : villageBeanList) {
                                    Integer memberCount = counts.get(bean.getGroupFeedId());
                                    if (memberCount != null && memberCount != 0) {
                                        bean.setGroupPerson(memberCount);
                                    }
                                    // newLists holds the same bean objects in the same order, so
                                    // the adapter receives the updated counts.
                                    newLists.add(bean);
                                }
                                // getPersonCount is public and can run before bindBc has created
                                // communityAdapter, hence the null check.
                                if (communityAdapter != null) {
                                    communityAdapter.setData(newLists);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Shows hot card tabs in a horizontal list and the selected tab's items in a vertical list
     * below. A tab click changes nomalSeleted and refreshes recommendAdapter with the cached
     * mOutput.
     */
    private void bindForum(ForumHolder holder, int position) {
        hotCardBeanList = data.getHotCard();
        if (hotCardBeanList != null && hotCardBeanList.size() != 0) {
            holder.top.setVisibility(View.VISIBLE);
            holder.bottom.setVisibility(View.VISIBLE);
            if (hAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.hRecyclerview.setLayoutManager(manager);
                hAdapter = new LJHomeHListAdapter(hotCardBeanList, mContext);
                holder.hRecyclerview.setAdapter(hAdapter);
            } else {
                hAdapter.setData(hotCardBeanList);
            }
            // Set again on every bind, replacing the previous listener; the click reads
            // hotCardBeanList at click time.
            hAdapter.setItemClickListener(new LJHomeHListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    nomalSeleted = position;
                    if (recommendAdapter != null) {
                        recommendAdapter.setData(hotCardBeanList.get(position).getTypeData(), mOutput);
                    }
                }
            });
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    intent = new Intent(mContext, MoreCardTypeActivity.class);
                    intent.putExtra("forumId", data.getGroupid());
                    LJBuriedPointUtil.openHomeMore("首页");
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // mOutput may still be null here; the getContent callback below supplies it later.
            if (recommendAdapter != null) {
                recommendAdapter.setData(hotCardBeanList.get(nomalSeleted).getTypeData(), mOutput);
            } else {
                recommendAdapter = new LJHomeRecommendAdapter(hotCardBeanList.get(nomalSeleted).getTypeData(), mOutput, mContext);
            }
            // Starts an asynchronous lookup whose callback calls recommendAdapter.setData again
            // with the fetched content.
            getContent();
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // The layout manager and adapter are reassigned on every bind, so a recycled holder
            // always shows the current recommendAdapter.
            holder.communityRecycler.setLayoutManager(manager);
            holder.communityRecycler.setAdapter(recommendAdapter);
        } else {
            holder.top.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }

    }

    /**
     * Collects the orgid of every item across all hot card tabs, not only the selected one, so one
     * request covers every tab and switching tabs needs no new request. For example, tabs with 3
     * and 2 items give 5 ids. Clearing first keeps repeated calls from piling up ids, and with no
     * hot cards it returns with an empty id list.
     */
    public void getContent() {
        contentids.clear();
        if (hotCardBeanList == null || hotCardBeanList.size() == 0) {
            return;
        }
        // Only sets the flag on the selected tab; flags on other tabs are left as they are.
        hotCardBeanList.get(nomalSeleted).isSeleted = true;
        for (TNPHomeOutput.HotCardBean hotCard : hotCardBeanList) {
            // Tabs that are null or have no items contribute no ids.
            if (hotCard == null || hotCard.getTypeData() == null || hotCard.getTypeData().size() == 0)
                continue;
            for (TNPHomeOutput.HotCardBean.TypeData typeData : hotCard.getTypeData()) {
                contentids.add(typeData.orgid);
            }
        }

        LJContentListByIdsInput input = new LJContentListByIdsInput();
        input.setContentIds(contentids);
        input.setOldFlag("0");
        input.setFeedId(feedId);
        ForumContentutils.get(input, new ForumContentutils.DataGetlistener() {
            @Override
            public void ondataget(LJContentListByIdsOutput output) {
                // Kept so that later tab clicks and rebinds can reuse the fetched content without
                // another request.
                mOutput = output;
                if (recommendAdapter != null) {
                    // Uses nomalSeleted at callback time, so a tab chosen while the request was
                    // pending gets its own items.
                    recommendAdapter.setData(hotCardBeanList.get(nomalSeleted).getTypeData(), mOutput);
                }
            }
        });
    }

    /**
     * Unlike the other sections, this builds a new LJOtherRecyclerAdapter on every bind, over a
     * list that setData accumulates across pages.
     */
    private void bindTypeOther(HolderOther holder, int position) {
        if (activityBeanList == null || activityBeanList.size() == 0) {
            holder.top.setVisibility(View.GONE);
            holder.otherRecycler.setVisibility(View.GONE);
        } else {
            holder.top.setVisibility(View.VISIBLE);
            holder.otherRecycler.setVisibility(View.VISIBLE);
            holder.otherRecycler.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            adapter = new LJOtherRecyclerAdapter(activityBeanList);
            holder.otherRecycler.setAdapter(adapter);
        }

    }

    /**
     * These fields are package-private so the matching _ViewBinding class can write them from the
     * item view and null them on unbind.
     */
    public class ForumHolder extends BaseHolder {
        @BindView(com.syvero.toon.R.id.community_recycle)
        RecyclerView communityRecycler;
        @BindView(com.syvero.toon.R.id.rl_more)
        LinearLayout rlMore;
        @BindView(com.syvero.toon.R.id.h_recyclerview)
        RecyclerView hRecyclerview;
        @BindView(R.id.top)
        LJHorizontalView top;
        @BindView(R.id.bottom)
        RelativeLayout bottom;

        public ForumHolder(View itemView) {
            super(itemView);
        }
    }

    public class BcHolder extends BaseHolder {
        @BindView(com.syvero.toon.R.id.community_recycle)
        RecyclerView community_recycle;
        @BindView(com.syvero.toon.R.id.banner)
        Banner banner;

        public BcHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TalentHolder extends BaseHolder {
        @BindView(R.id.top)
        LJHorizontalView top;
        @BindView(com.syvero.toon.R.id.rc_talent)
        RecyclerView rcTalent;
        @BindView(R.id.bottom)
        LJTalentView bottom;

        public TalentHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GoodsHolder extends BaseHolder {
        @BindView(R.id.top)
        LJHorizontalView top;
        @BindView(com.syvero.toon.R.id.rc_goods)
        RecyclerView rcGoods;

        public GoodsHolder(View itemView) {
            super(itemView);
        }
    }

    public class HolderOther extends BaseHolder {
        @BindView(R.id.top)
        LJHorizontalView top;
        @BindView(com.syvero.toon.R.id.other_recycle)
        RecyclerView otherRecycler;

        public HolderOther(View itemView) {
            super(itemView);
        }
    }

    /**
     * Page 1 resets the tab selection and empties the activity list; later pages append their
     * activities. For example, page 1 with 4 activities and then page 2 with 3 leaves 7 in the
     * list.
     */
    public void setData(TNPHomeOutput data, int page) {
        this.data = null;
        this.data = data;
        // Stores the group id as the constructor does, so it follows the latest data.
        SpAPI.THIS.setGroupId(data.getGroupid());
        if (page == 1) {
            nomalSeleted = 0;
            activityBeanList.clear();
        }
        // A later page may bring fewer hot cards than the selected tab's index.
        if (data.getHotCard() != null && nomalSeleted >= data.getHotCard().size()) {
            nomalSeleted = 0;
        }
        // this.data.getActivity() must not be null here, because addAll throws on a null
        // collection.
        activityBeanList.addAll(this.data.getActivity());
        // Rebinds all five sections, which restarts the member count and content lookups.
        notifyDataSetChanged();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position, TNPHomeOutput.BannerBean bannerBean);
    }

    /**
     * Sends the group feed ids of the villages, in list order and with duplicates kept, through
     * the router and returns the router's observable without subscribing to it.
     */
    public Observable<TNPGetGroupMemberCountOutput> getGroupPerson(List<TNPHomeOutput.VillageBean> villageBeanList) {
        ArrayList<String> feedIds = new ArrayList<>();
        for (TNPHomeOutput.VillageBean vb : villageBeanList) {
            feedIds.add(vb.getGroupFeedId());
        }
        TNPGetGroupMemberCountInput form = new TNPGetGroupMemberCountInput();
        form.setList(feedIds);
        form.setStatus("1");
        Map<String, Object> params = new HashMap<>();
        params.put("inputForm", form);
        // The cast checks only that the value is an Observable; its element type is not checked at
        // runtime, so a different output type would fail later, where it is consumed.
        return (Observable<TNPGetGroupMemberCountOutput>) AndroidRouter.open("toon", "forumProvider", "/getGroupMemberCountRX", params).getValue();
    }

    /**
     * Call when the screen goes away. It clears ljRxManager and the content requests and releases
     * the activity and community inner adapters.
     */
    public void onDestroy() {
        if (ljRxManager != null)
            ljRxManager.clear();
        ForumContentutils.THIS.clear();
        if (adapter != null)
            adapter.onDestroy();
        if (communityAdapter != null) {
            communityAdapter.onDestroy();
        }
    }
}
