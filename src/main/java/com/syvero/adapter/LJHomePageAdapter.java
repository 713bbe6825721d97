/*
 * Drives the home page as a fixed nine-row RecyclerView with one row per section: banner, village,
 * app list, talent, break news, goods, activity join and hot group, then an empty filler row. Each
 * row type has its own holder, and binding gives each holder its part of the page data plus extra
 * results that arrive later. Those extras come in through three RxManager listeners registered in
 * the constructor, or through setOutput, and each arrival redraws all rows. notifyData swaps in a
 * new page. onDestroy clears the listeners, two shared helper singletons and every holder bound so
 * far.
 */
package com.syvero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvero.adapter.holder.ActivityJoinHolder;
import com.syvero.adapter.holder.ApplistHolder;
import com.syvero.adapter.holder.BannerHolder;
import com.syvero.adapter.holder.BaseRxHolder;
import com.syvero.adapter.holder.BreakNewHolder;
import com.syvero.adapter.holder.EmptyHolder;
import com.syvero.adapter.holder.GoodsHolder;
import com.syvero.adapter.holder.HotGroupHolder;
import com.syvero.adapter.holder.TalentNewHolder;
import com.syvero.adapter.holder.VillageHolder;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.TNPForumMainInfoOutPut;
import com.syvero.bean.TNPGroupLeverOutput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.configs.LJConfig;
import com.syvero.net.ForumContentutils;
import com.syvero.net.LJRxForumListInfoUtils;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.StringsUtils;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.utils.SpAPI;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class LJHomePageAdapter extends RecyclerView.Adapter<BaseRxHolder> {

    /**
     * Collects each holder that has been bound so onDestroy can clear it. Because it is a set, a
     * holder that is rebound is still kept only once.
     */
    protected Set<BaseRxHolder> holders = new HashSet<>();
    protected Context context;
    protected TNPHomePageOutput data;
    private final RxManager ljRxManager;

    /**
     * These are view-type ids and only need to be distinct. getItemViewType assigns them by
     * position, so their numeric order does not matter (TYPE_HOTGROUP is listed after TYPE_EMPTY).
     */
    private static final int TYPE_BANNER = 0xff01;
    private static final int TYPE_VILLAGE = 0xff02;
    private static final int TYPE_APPLIST = 0xff03;
    private static final int TYPE_BREAKNEW = 0xff04;
    private static final int TYPE_TALENT = 0xff05;
    private static final int TYPE_ACTIVITYJOIN = 0xff06;
    private static final int TYPE_EMPTY = 0xff08;
    private static final int TYPE_HOTGROUP = 0xff07;
    private static final int TYPE_GOODS = 0xff09;
    protected LJContentListByIdsOutput contentOutput;
    protected List<TNPFeed> tnpFeeds;
    protected TNPGetGroupMemberCountOutput tnpCountOutput;
    private TNPGroupLeverOutput tnpGroupLeverOutput;
    private TNPForumMainInfoOutPut forumMainForumInfo;
    private List<TNPFeed> groupTnpFeeds;

    public LJHomePageAdapter(Context context, TNPHomePageOutput data) {
        this.context = context;
        this.data = data;
        ljRxManager = new RxManager();
        // The constructor calls data.getGroupid() with no null check, so data must not be null
        // here even though onBindViewHolder tolerates a null page.
        if (!StringsUtils.isNull(data.getGroupid())) {
            // The group id is saved only when it is non-empty, so an empty id leaves whatever
            // SpAPI held before.
            SpAPI.THIS.setGroupId(data.getGroupid());
        }
        notifyBreakNew();
        addListener();
    }

    /**
     * Marks the first entry of each card as selected and records 0 as that card's current position
     * in LJConfig.currentPositionMap, keyed by card index. Cards with no entries are skipped and
     * get no map entry. For example, cards [A with 3 items, B empty, C with 1 item] produce the
     * entries 0→0 and 2→0.
     */
    private void notifyBreakNew() {
        if (data == null || data.getCardModel() == null || data.getCardModel().size() == 0) {
            return;
        }
        for (int i = 0; i < data.getCardModel().size(); i++) {
            TNPHomePageOutput.CardModelBean cardModelBean = data.getCardModel().get(i);
            if (cardModelBean.data == null || cardModelBean.data.size() == 0) {
                continue;
            }
            cardModelBean.data.get(0).isSeleted = true;
            LJConfig.currentPositionMap.put(i, 0);
        }
    }

    /**
     * Each of the three listeners stores its payload in a field and calls notifyDataSetChanged, so
     * the next onBindViewHolder passes the new value to the matching holder.
     */
    private void addListener() {
        ljRxManager.on("GETGROUPPERSON", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // A payload of any other type is ignored and causes no redraw.
                if (o instanceof TNPGetGroupMemberCountOutput) {
                    tnpCountOutput = (TNPGetGroupMemberCountOutput) o;
                    notifyDataSetChanged();
                }
            }
        });

        ljRxManager.on("GROUPINFO", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // One key carries three payload kinds, told apart by their runtime type. Any List
                // is taken as a feed list without checking its elements. Unlike the other two
                // listeners, this one redraws even when the payload matches none of the three
                // types.
                if (o instanceof TNPGroupLeverOutput) {
                    tnpGroupLeverOutput = (TNPGroupLeverOutput) o;
                } else if (o instanceof TNPForumMainInfoOutPut) {
                    forumMainForumInfo = (TNPForumMainInfoOutPut) o;
                } else if (o instanceof List) {
                    groupTnpFeeds = (List<TNPFeed>) o;
                }
                notifyDataSetChanged();

            }
        });
        ljRxManager.on("BREAKUSERINFOS", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // This feed list goes only to the break-news row, as tnpFeeds in onBindViewHolder.
                if (o instanceof List) {
                    tnpFeeds = (List<TNPFeed>) o;
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public BaseRxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for a view type not listed below. getItemViewType returns only the
        // nine listed ids, so the final return of null is not reached for this adapter's own
        // types.
        BaseRxHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_BANNER:
                // Inflating against parent with attachToRoot false applies the item layout's
                // params without adding the view to parent; RecyclerView attaches it later.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_banner, parent, false);
                return new BannerHolder(view);
            case TYPE_VILLAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_bc, parent, false);
                return new VillageHolder(view);
            case TYPE_APPLIST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_applist, parent, false);
                return new ApplistHolder(view);
            case TYPE_BREAKNEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_breaknew, parent, false);
                return new BreakNewHolder(view);
            case TYPE_TALENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_newtalent, parent, false);
                // Only the talent, activity-join and hot-group holders also receive the adapter's
                // context.
                return new TalentNewHolder(view, context);
            case TYPE_ACTIVITYJOIN:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_activityjoin, parent, false);
                return new ActivityJoinHolder(view, context);
            case TYPE_HOTGROUP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_hotgroup, parent, false);
                return new HotGroupHolder(view, context);
            case TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_empty, parent, false);
                return new EmptyHolder(view);
            case TYPE_GOODS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_goods, parent, false);
                return new GoodsHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRxHolder holder, int position) {
        // With no page data, every row is left exactly as it was created.
        if (null == data) {
            return;
        }
        // Holders are matched by class rather than by view type. The banner row is bound only when
        // the banner list is non-empty; otherwise it keeps what it showed before.
        if (holder instanceof BannerHolder) {
            if (data.getBanner() != null && data.getBanner().size() != 0) {
                ((BannerHolder) holder).bindHolder(data.getBanner(), position);
            }
        } else if (holder instanceof ActivityJoinHolder) {
            ((ActivityJoinHolder) holder).bindHolder(data.getActivityJoin(), position);
        } else if (holder instanceof ApplistHolder) {
            ((ApplistHolder) holder).bindHolder(data.getAppList(), position);
        } else if (holder instanceof HotGroupHolder) {
            ((HotGroupHolder) holder).bindHolder(data.getHotGroup(), position);
            ((HotGroupHolder) holder).setMainInfo(forumMainForumInfo);
            ((HotGroupHolder) holder).setUserLever(tnpGroupLeverOutput);
            ((HotGroupHolder) holder).setTNPFeedList(groupTnpFeeds);
        } else if (holder instanceof BreakNewHolder) {
            ((BreakNewHolder) holder).bindHolder(data.getCardModel(), contentOutput, tnpFeeds, position);
        } else if (holder instanceof TalentNewHolder) {
            ((TalentNewHolder) holder).bindHolder(data.getTalent(), position);
        } else if (holder instanceof VillageHolder) {
            ((VillageHolder) holder).bindHolder(data.getVillage(), context, data.getGroupNum());
            // The member count arrives later through GETGROUPPERSON. Until it arrives, the village
            // row is bound only with the page data and the group number.
            if (tnpCountOutput != null) {
                ((VillageHolder) holder).setGroupPerson(tnpCountOutput);
            }
        } else if (holder instanceof GoodsHolder) {
            ((GoodsHolder) holder).bindHolder(data.getGoods());
        }
        // The holder is recorded even when the branches above bound nothing, as with the empty
        // row, so onDestroy still clears it.
        holders.add(holder);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at nine, matching the positions in getItemViewType, however much
        // or little page data exists.
        return 9;
    }


    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Positions 0 to 7 map to the sections in order, and position 8 or higher becomes the
        // empty row; for example, position 5 yields TYPE_GOODS.
        if (position == 0) {
            type = TYPE_BANNER;
        } else if (position == 1) {
            type = TYPE_VILLAGE;
        } else if (position == 2) {
            type = TYPE_APPLIST;
        } else if (position == 3) {
            type = TYPE_TALENT;
        } else if (position == 4) {
            type = TYPE_BREAKNEW;
        } else if (position == 5) {
            type = TYPE_GOODS;
        } else if (position == 6) {
            type = TYPE_ACTIVITYJOIN;
        } else if (position == 7) {
            type = TYPE_HOTGROUP;
        } else {
            type = TYPE_EMPTY;
        }
        return type;
    }

    /**
     * contentOutput reaches only the break-news row, on the redraw that this call triggers.
     */
    public void setOutput(LJContentListByIdsOutput output) {
        this.contentOutput = output;
        notifyDataSetChanged();
    }

    /**
     * page must not be null, because getGroupid is called on it. The listeners are not registered
     * again; those set up in the constructor stay active until onDestroy.
     */
    public void notifyData(TNPHomePageOutput page) {
        data = page;
        if (!StringsUtils.isNull(data.getGroupid())) {
            SpAPI.THIS.setGroupId(data.getGroupid());
        }
        // This runs again so the new page's cards get their first entries selected and their
        // positions reset to 0 in the shared map.
        notifyBreakNew();
        notifyDataSetChanged();
    }

    /**
     * Call this when the page goes away. It stops the three listeners, clears the
     * LJRxForumListInfoUtils and ForumContentutils singletons and calls clear on every holder in
     * holders. The set itself is not emptied, so holders stay referenced afterwards.
     */
    public void onDestroy() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
        LJRxForumListInfoUtils.THIS.clear();
        ForumContentutils.THIS.clear();
        if (holders.size() != 0) {
            for (BaseRxHolder holder : holders) {
                holder.clear();
            }
        }


    }
}
