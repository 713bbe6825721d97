/*
 * Loads a paged list of app entries into a one-column RecyclerView and sends each tapped entry to
 * the screen its type names. addSome wires the pull-to-refresh and load-more listeners, which set
 * page and then call getMoreAPP. The request observer either builds the adapter over oldData or
 * updates it, and it closes the refresh or load indicator. The page field is shared by the
 * listeners and the observer, so a result is read against the page that asked for it. A bus event
 * named "JUMPMOREAPP" carries the tapped entry, and its fields are copied into this presenter
 * before the type switch picks a destination.
 */
package com.syvero.business.moreapp;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.syvero.adapter.LJMoreAppAdapter;
import com.syvero.bean.TNPMoreAppInput;
import com.syvero.bean.TNPMoreAppOutput;
import com.syvero.configs.LJConfig;
import com.syvero.search.util.StringUtils;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.syvero.toon.common.utils.SysUtils;
import com.syvero.toon.message.moudle.MessageModel;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;
import com.solbeto.router.AndroidRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Action1;

public class LJMoreAppPresenter extends LJMoreAppContract.Presenter {
    /**
     * Built once in init and reused by every request; only page changes between calls, and
     * pageSize stays 20.
     */
    private TNPMoreAppInput input;//请求参数
    protected int page = 1;//页码
    /**
     * Holds every row on screen, because the adapter is built on this list; a non-empty page 1
     * clears it and later pages append to it.
     */
    protected List<TNPMoreAppOutput> oldData = new ArrayList<>();
    private LJMoreAppAdapter adapter;
    private Activity activity;
    private OpenAppInfo info;
    /**
     * The fields from bean through groupId hold the values of the last tapped entry; each event
     * overwrites them before use.
     */
    private TNPMoreAppOutput bean;
    private String appId;
    private String Url;
    private Map<String, Object> maps;
    private String contentId;
    private Map<String, Object> customMapping;
    private Map<String, Object> entity;
    private String json;
    private String type;
    private String talker;
    private String goGroupId;
    private String groupId;

    @Override
    protected void init() {
        input = new TNPMoreAppInput();
        input.page = page;
        input.pageSize = 20;
    }

    @Override
    public void getMoreAPP() {
        // The listeners change only the page field and not input, so page is copied in on every
        // call.
        input.page = page;
        mRxManager.add(mModel.getMoreApp(input).subscribe(new Observer<List<TNPMoreAppOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                try {
                    if (page == 1) {
                        mView.getRcParent().finishRefresh();
                    } else {
                        mView.getRcParent().finishLoad(true);
                        // The failed page is asked again by the next load-more.
                        page--;
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(List<TNPMoreAppOutput> tnpMoreAppOutputs) {
                mView.dismissLoadingDialog();
                try {
                    // An empty or null result leaves oldData and the adapter as they are. On a
                    // later page it closes load-more with false instead of true, and page is not
                    // taken back as it is in onError.
                    if (tnpMoreAppOutputs == null || tnpMoreAppOutputs.size() == 0) {
                        if (page == 1) {
                            mView.getRcParent().finishRefresh();
                        } else {
                            mView.getRcParent().finishLoad(false);
                        }
                        return;
                    }

                    // The first non-empty result creates the adapter over oldData itself and ends
                    // the refresh or load that asked for it. Later pages therefore mutate oldData
                    // and call notifyData instead of replacing the adapter.
                    if (adapter == null) {
                        if (page == 1) {
                            mView.getRcParent().finishRefresh();
                        } else {
                            mView.getRcParent().finishLoad(true);
                        }
                        oldData.clear();
                        oldData.addAll(tnpMoreAppOutputs);
                        adapter = new LJMoreAppAdapter(oldData);
                        mView.getRc().setAdapter(adapter);
                    } else if (page == 1) {
                        oldData.clear();
                        mView.getRcParent().finishRefresh();
                        oldData.addAll(tnpMoreAppOutputs);
                        adapter.notifyData(oldData);
                    } else {
                        mView.getRcParent().finishLoad(true);
                        oldData.addAll(tnpMoreAppOutputs);
                        adapter.notifyData(oldData);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void addSome() {
        // A grid with one column and vertical orientation lays the items out as a single vertical
        // list.
        mView.getRc().setItemAnimator(new DefaultItemAnimator());
        mView.getRc().setVerticalScrollBarEnabled(true);
        mView.getRc().setLayoutManager(new GridLayoutManager(mView.getContext(), 1, GridLayoutManager.VERTICAL, false));
        mView.getRcParent().setRefreshListener(new RefreshLoadLayout.EmptyRefreshListener() {
            @Override
            public void onRefresh(RefreshLoadLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Refresh restarts at page 1 and re-enables load-more, so paging works again after
                // the end of the list was reached.
                page = 1;
                mView.getRcParent().setHasMore(true);
                getMoreAPP();
            }
        });
        mView.getRcParent().setLoadListener(new RefreshLoadLayout.EmptyLoadListener() {
            @Override
            public void onLoad(RefreshLoadLayout pullToRefreshLayout) {
                super.onLoad(pullToRefreshLayout);
                // Load-more advances the page before requesting it; a failed request takes it back.
                page++;
                getMoreAPP();
            }
        });
        // The tap handler is registered only here, so addSome must run before "JUMPMOREAPP" events
        // can do anything.
        addRB();
    }

    private void addRB() {
        mRxManager.on("JUMPMOREAPP", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Objects of any other type on this event are ignored.
                if (o instanceof TNPMoreAppOutput) {
                    bean = (TNPMoreAppOutput) o;
                    appId = bean.app_id;
                    Url = bean.url;
                    contentId = bean.card_id;
                    type = bean.type;
                    talker = bean.group_chat_id;
                    goGroupId = bean.go_group_id;
                    groupId = bean.group_id;
                    // The type string picks the destination; a value other than "-1" or "0" to "5"
                    // matches no case, and the tap does nothing.
                    switch (type) {
                        case "-1":
                            mView.go(LJMoreAppActivity.class);
                            break;
                        case "4":
                            // Type "4" opens the forum main screen of the entry's go_group_id,
                            // using the current user's feed id.
                            mModel.toForumMain((Activity) mView.getContext(), SpAPI.THIS.getFeedId(), goGroupId, "首页");
                            break;
                        case "5":
                            maps = new HashMap<>();
                            // The map passes the current activity, the user's feed id and the
                            // entry's group_chat_id as talker to the message provider's chat
                            // route.
                            maps.put("chatType", 53);
                            maps.put("activity", mView.getContext());
                            maps.put("myFeedId", SpAPI.THIS.getFeedId());
                            maps.put("talker", talker);
                            maps.put("backType", 1);
                            AndroidRouter.open("toon", "messageProvider", "/openChatActivity", maps).call();
                            break;
                        case "1":
                            maps = new HashMap<>();
                            // Type "1" opens the app page of the entry's app, visited as its
                            // group_id. Gson turns the device id under "device_num" into a JSON
                            // string, which becomes the "poi" value in entity. For example, a
                            // device id D gives poi = {"device_num":"D"}.
                            info = new OpenAppInfo();
                            info.appId = appId;
                            info.feedId = SpAPI.THIS.getFeedId();
                            info.beVisitFeedId = groupId;
                            info.url = Url;
                            customMapping = new HashMap<>();
                            entity = new HashMap<>();
                            customMapping.put("device_num", SysUtils.getDeviceId(mView.getContext()));
                            json = new Gson().toJson(customMapping);
                            info.hasExtraParams = true;
                            entity.put("poi", json);
                            info.entity = (Serializable) entity;
                            info.visitType = 1;
                            activity = (Activity) mView.getContext();
                            maps.put("activity", activity);
                            maps.put("info", info);
                            // The page opens only when StringUtils.isNull(Url) is false; otherwise
                            // the tap does nothing.
                            if (!StringUtils.isNull(Url)) {
                                AndroidRouter.open("toon", "appProvider", "/openAppDisplay", maps).call();
                            }
                            break;
                        case "3":
                            // Type "3" opens the door guard screen and records a "MobileOpen"
                            // analytics event.
                            MessageModel.getInstance().openDoorGuardMainActivity(mView.getContext());
                            SensorsDataUtils.track("MobileOpen");
                            break;
                        case "2":
                            // Type "2" records a content view for the entry's group and card, then
                            // opens the rich detail screen with card_id as both content ids.
                            LJBuriedPointUtil.groupContentSee(groupId, LJConfig.GroupName, contentId, "首页", "", "");

                            new IntentUtils.RichDetailBuilder(mView.getContext())
                                    .addFeedId(SpAPI.THIS.getFeedId())
                                    .addContentIdTwo(contentId)
                                    .addContentId(contentId)
                                    .build();
                            break;
                        case "0":
                            // Type "0" uses the same app display route as type "1", but
                            // OpenAppInfo carries only the url, with no app id, feed ids or extra
                            // params.
                            maps = new HashMap<>();
                            info = new OpenAppInfo();
                            info.url = Url;
                            activity = (Activity) mView.getContext();
                            maps.put("activity", activity);
                            maps.put("info", info);
                            if (!StringUtils.isNull(Url)) {
                                AndroidRouter.open("toon", "appProvider", "/openAppDisplay", maps).call();
                            }
                            break;
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
    }
}
