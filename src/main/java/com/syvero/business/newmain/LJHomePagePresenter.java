/*
 * Loads and shows a home page: it gets an auth token if none is cached, fetches the home page
 * data, feeds it into a single-column RecyclerView adapter, and then requests forum, member and
 * content details for the items on the page. addSome must run first, because it reads the cached
 * feed, user and token values, sets up the list and pull-to-refresh, subscribes to three event
 * keys that route item taps to screens, and registers two local broadcast receivers. getToken
 * starts loading and refreshing; on success it calls loadData, which in turn calls
 * getContentInfos. The receivers send delete and add-post requests when content changes elsewhere,
 * and onDestroyPresenter unregisters them. State such as groupId, feedId, token and the last
 * response lives in fields shared across all these paths.
 */
package com.syvero.business.newmain;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvero.adapter.LJHomePageAdapter;
import com.syvero.bean.LJContentListByIdsInput;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.LJContentPublishEvent;
import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPContentOutput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPHomePageInput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.business.moreapp.LJMoreAppActivity;
import com.syvero.business.village.LJVillageActivity;
import com.syvero.configs.LJConfig;
import com.syvero.configs.NetConfig;
import com.syvero.net.ForumContentutils;
import com.syvero.net.LJRxForumListInfoUtils;
import com.syvero.search.util.StringUtils;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshBase;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.SysUtils;
import com.syvero.toon.message.moudle.MessageModel;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.trends.router.FeedModuleRouter;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Action1;

/**
 * Most fields are scratch state overwritten by each callback or event instead of locals; for
 * example appId, Url, contentId and type are written by the JUMPHOMEWEB handler and read later in
 * the same call.
 */
public class LJHomePagePresenter extends LJHomePageContract.Presenter {
    /**
     * Created lazily in loadData and then reused, so the group id a response writes into it is
     * sent again on the next load.
     */
    protected TNPHomePageInput homeInput;
    protected LJContentListByIdsInput byIdsinput;
    protected TNPHomePageOutput.BannerBean bannerBean;
    protected TNPHomePageOutput.ActivityJoinBean.ActivityBean activityBean;
    protected TNPHomePageOutput.AppListBean appBean;
    protected TNPHomePageOutput.HotGroupBean.HotGroup hotGroup;
    protected TNPHomePageOutput.GoodsBean.DataBean goodsBean;
    protected TNPHomePageOutput.VillageBean villageBean;
    /**
     * Latest home page response; getContentInfos and the JUMPHOMEWEB handler read it, and it stays
     * null until the first response arrives.
     */
    protected TNPHomePageOutput output;
    protected LJHomePageAdapter mLJHomepageAdapter;
    protected String appId;
    protected Activity activity;
    protected String json;
    protected OpenAppInfo info;
    protected Map<String, Object> maps;
    protected Map<String, Object> customMapping;
    protected Map<String, Object> entity;
    private TNPContentOutput tnpContentOutput;
    protected HashMap<String, String> map;
    protected String platform;
    protected String groupName;

    /**
     * Current group, set from each response and from JUMPHOMEAC taps; onActivityResult compares
     * the picked group with it to decide whether to reload.
     */
    protected String groupId;
    protected String feedId;
    protected String talker;
    protected String goGroupId;
    protected String type;
    protected String userId;
    /**
     * Token read by addSp; when it is empty, getToken requests a new one before loading.
     */
    protected String token;
    protected String Url;
    protected Intent intent;
    private Intent intentAction;
    protected String newGroupId;
    private TNPAddCardInput cardinput;

    private TNPFeed feed;


    protected MyBroadCastReceiver receiver;
    private AddPostBroadCastReceiver addPostReceiver;
    protected LocalBroadcastManager localBroadcastManager;
    protected IntentFilter intentFilter;
    protected String delContentId;

    protected TNPTokenInput tokenInput;
    protected String contentId;
    protected List<String> contentIds;

    protected HashSet set;

    protected ArrayList userIds;
    /**
     * Set from the delete broadcast; a delete request is sent only when it is true.
     */
    private boolean detailDelete;
    protected TNPDeleteInput deleteInput;


    @Override
    void loadData() {
        if (homeInput == null) {
            homeInput = new TNPHomePageInput();
        }


        // The subscription is registered with mRxManager alongside the presenter's other
        // subscriptions.
        mRxManager.add(mModel.loadData(homeInput).subscribe(new Observer<TNPHomePageOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any load failure ends the pull-to-refresh, hides the dialog and shows the empty
                // view, the same as the failure paths in getToken.
                mView.getRcParent().onPullDownRefreshComplete();
                mView.dismissLoadingDialog();
                mView.showEmptyView(true);
            }

            @Override
            public void onNext(TNPHomePageOutput tnpHomePageOutput) {

                output = tnpHomePageOutput;
                mView.dismissLoadingDialog();
                if (tnpHomePageOutput != null) {
                    // Writes the returned group id back into the request, so the next refresh asks
                    // for the same group.
                    homeInput.setGroupId("" + tnpHomePageOutput.getGroupid());
                    groupId = tnpHomePageOutput.getGroupid();
                    // Group id and name are also copied into static LJConfig fields, where other
                    // code can read them.
                    LJConfig.GroupId = groupId;
                    groupName = tnpHomePageOutput.getVillage().name;
                    LJConfig.GroupName = tnpHomePageOutput.getVillage().name;
                    mView.dismissLoadingDialog();
                    // The adapter is built and attached on the first response; later responses go
                    // through notifyData instead of replacing it.
                    if (mLJHomepageAdapter == null) {
                        mView.getRcParent().onPullDownRefreshComplete();
                        mLJHomepageAdapter = new LJHomePageAdapter(mView.getContext(), tnpHomePageOutput);
                        mView.getRc().setAdapter(mLJHomepageAdapter);
                    } else {
                        mView.getRcParent().onPullDownRefreshComplete();
                        mLJHomepageAdapter.notifyData(tnpHomePageOutput);
                    }
                    // Once the view is updated, member counts and forum info for the page's groups
                    // are requested, then content details.
                    LJRxForumListInfoUtils.THIS.getGroupMemberCount(tnpHomePageOutput);

                    LJRxForumListInfoUtils.THIS.getForumInfos(mModel.getGroupIds(tnpHomePageOutput), LJConfig.GROUPHOME);
                    getContentInfos();
                }
            }
        }));
    }

    private void getContentInfos() {
        // mModel extracts the content ids from the current response; with none, no request is made
        // and the adapter keeps its previous content output.
        contentIds = mModel.getContentInfos(output);
        if (contentIds.size() == 0) {
            return;
        }

        byIdsinput = new LJContentListByIdsInput();
        byIdsinput.setContentIds(contentIds);
        // The by-ids request uses fixed flag values and the feed id stored in SpAPI.
        byIdsinput.setOldFlag("0");
        byIdsinput.setLikeFeedFlag("1");
        byIdsinput.setFeedId(SpAPI.THIS.getFeedId());
        ForumContentutils.THIS.getContentInfos(byIdsinput, new ForumContentutils.DataGetlistener() {
            @Override
            public void ondataget(LJContentListByIdsOutput output) {
                // The result reaches the adapter before any check, so setOutput also receives null
                // or empty results.
                if (mLJHomepageAdapter != null) {
                    mLJHomepageAdapter.setOutput(output);
                }

                if (output == null || output.getGroupContentList() == null || output.getGroupContentList().size() == 0) {
                    return;
                }
                // Collects like-feed user ids from every content item, skipping items without
                // likes, so all the users are looked up in one call.
                userIds = new ArrayList();
                for (LJContentListByIdsOutput.GroupContentListBean bean : output.getGroupContentList()) {
                    if (bean.getLikeFeedList() == null || bean.getLikeFeedList().size() == 0) {
                        continue;
                    }
                    userIds.addAll(bean.getLikeFeedList());
                }
                if (userIds.size() == 0) {
                    return;
                }
                // remove duplicate user ids
                set = new HashSet();
                set.addAll(userIds);

                // Refilling the list from the set keeps each id once, in the set's order; for
                // example [a, b, a] becomes two entries.
                userIds.clear();
                userIds.addAll(set);

                // Looks up the deduplicated users, tagged with LJConfig.BREAKNEW.
                LJRxForumListInfoUtils.THIS.getUser(userIds, LJConfig.BREAKNEW);

            }
        });


    }

    @Override
    public void getToken() {
        // Hides the empty view first, so a retry after a failure clears it.
        mView.showEmptyView(false);

        // Without a cached token, a code is generated for feedId and userId and exchanged for a
        // token, and only then does loadData run; with a token, loading starts at once.
        if (StringUtils.isNull(token)) {
            mModel.generateText(feedId, userId, new ToonModelListener<String>() {
                @Override
                public void onSuccess(MetaBean metaBean, String code) {

                    tokenInput = new TNPTokenInput();
                    tokenInput.code = code;
                    map = new HashMap<String, String>();
                    // The platform header joins a fixed OS label, the device id, the feed id and
                    // the mobile number with "@@@" separators, as in
                    // Android@@@<device>@@@<feed>@@@<mobile>.
                    platform = "Android" + "@@@" + SharedPreferencesUtil.getInstance().getDeviceId() + "@@@" + feedId + "@@@" + SharedPreferencesUtil.getInstance().getMobile();
                    map.put("platform", platform);

                    mRxManager.add(mModel.getToken(tokenInput, map).subscribe(new Observer<TNPTokenOutput>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getRcParent().onPullDownRefreshComplete();
                            mView.dismissLoadingDialog();
                            mView.showEmptyView(true);
                        }

                        @Override
                        public void onNext(TNPTokenOutput tnpTokenOutput) {

                            if (tnpTokenOutput != null) {
                                // The new token is stored in NetConfig for requests, in the field
                                // so later getToken calls skip generation, and in SpAPI so addSp
                                // finds it next time.
                                NetConfig.Token = tnpTokenOutput.token;
                                token = tnpTokenOutput.token;
                                SpAPI.THIS.setToken(tnpTokenOutput.token);
                                loadData();
                            }
                        }
                    }));
                }

                @Override
                public void onFail(int errorCode) {
                    // A failure to generate the code ends the refresh and shows the empty view, as
                    // a load error does.
                    mView.getRcParent().onPullDownRefreshComplete();
                    mView.dismissLoadingDialog();
                    mView.showEmptyView(true);
                }
            });


        } else {
            loadData();
        }


    }

    @Override
    public void addSome() {
        // The cached ids and token must be read before the refresh listener or any jump handler
        // can use feedId, userId or token.
        addSp();
        mView.getRc().setItemAnimator(new DefaultItemAnimator());
        mView.getRc().setVerticalScrollBarEnabled(true);
        // A grid with a span count of 1 gives a single vertical column.
        mView.getRc().setLayoutManager(new GridLayoutManager(mView.getContext(), 1, GridLayoutManager.VERTICAL, false));
        mView.getRcParent().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down goes through getToken, so each refresh checks the token before
                // reloading; pull-up does nothing.
                getToken();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });


        // JUMPHOMEWEB events carry one of four item types; each type copies its target fields into
        // the shared fields, and then type selects the destination.
        mRxManager.on("JUMPHOMEWEB", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof TNPHomePageOutput.BannerBean) {
                    bannerBean = (TNPHomePageOutput.BannerBean) o;
                    appId = bannerBean.appid;
                    Url = bannerBean.url;
                    contentId = bannerBean.card_id;

                    type = bannerBean.type;
                } else if (o instanceof TNPHomePageOutput.ActivityJoinBean.ActivityBean) {
                    activityBean = (TNPHomePageOutput.ActivityJoinBean.ActivityBean) o;
                    appId = activityBean.appid;
                    Url = activityBean.url;
                    contentId = activityBean.card_id;
                    type = activityBean.type;
                } else if (o instanceof TNPHomePageOutput.AppListBean) {

                    appBean = (TNPHomePageOutput.AppListBean) o;
                    appId = appBean.app_id;
                    Url = appBean.url;
                    contentId = appBean.card_id;
                    type = appBean.type;
                    talker = appBean.group_chat_id;
                    goGroupId = appBean.go_group_id;


                } else if (o instanceof TNPHomePageOutput.GoodsBean.DataBean) {
                    goodsBean = (TNPHomePageOutput.GoodsBean.DataBean) o;
                    contentId = goodsBean.org_id;
                    type = goodsBean.type;


                }
                // groupId is reset from the current response, replacing any group taken from an
                // earlier JUMPHOMEAC tap.
                if (output!=null){
                    groupId = output.getGroupid();
                }

                // "-1" opens the more-apps screen, "0" and "1" open a web app through the router,
                // "2" opens the content detail, "3" the door guard screen, "4" a forum and "5" a
                // group chat; other values do nothing.
                switch (type) {

                    case "-1":
                        mView.go(LJMoreAppActivity.class);
                        break;
                    // Plain web display: only the url is passed, and the router call is skipped
                    // when Url is empty.
                    case "0":

                        maps = new HashMap<>();
                        info = new OpenAppInfo();
                        info.url = Url;
                        activity = (Activity) mView.getContext();
                        maps.put("activity", activity);
                        maps.put("info", info);
                        if (!StringUtils.isNull(Url)) {
                        AndroidRouter.open("toon", "appProvider", "/openAppDisplay", maps).call();}


                        break;
                    // App display with visit details: it carries appId, the user's feedId, the
                    // group as the visited feed, and an entity whose "poi" entry is a JSON string
                    // of the device id, such as {"device_num":"..."}.
                    case "1":

                        maps = new HashMap<>();
                        info = new OpenAppInfo();
                        info.appId = appId;
                        info.feedId = feedId;


                        info.beVisitFeedId = groupId;
                        info.url = Url;

                        customMapping = new HashMap<>();
                        entity = new HashMap<>();
                        customMapping.put("device_num", SysUtils.getDeviceId(mView.getContext()));
                        json = new Gson().toJson(customMapping);
                        info.hasExtraParams = true;
                        entity.put("poi", json);

                        // HashMap implements Serializable, so this cast always succeeds.
                        info.entity = (Serializable) entity;
                        info.visitType = 1;
                        activity = (Activity) mView.getContext();
                        maps.put("activity", activity);
                        maps.put("info", info);
                        if (!StringUtils.isNull(Url)) {
                            AndroidRouter.open("toon", "appProvider", "/openAppDisplay", maps).call();
                        }

                        break;
                    case "2":

                        // Records a content view event before opening the detail screen; the same
                        // contentId goes to both content-id setters of the builder.
                        LJBuriedPointUtil.groupContentSee(groupId, groupName, contentId, "首页", "", "");


                        new IntentUtils.RichDetailBuilder(mView.getContext())
                                .addFeedId(feedId)
                                .addContentIdTwo(contentId)
                                .addContentId(contentId)
                                .build();


                        break;
                    case "3":

                        MessageModel.getInstance().openDoorGuardMainActivity(mView.getContext());
                        SensorsDataUtils.track("MobileOpen");
                        break;
                    case "4":

                        // Uses goGroupId, which only an AppListBean tap sets.
                        mModel.toForumMain((Activity) mView.getContext(), feedId, goGroupId, "首页");
                        break;
                    case "5":
                         maps = new HashMap<>();
                        // Opens a chat of type 53 from the user's feed, with the app bean's group
                        // chat id as the talker.
                        maps.put("chatType", 53);
                        maps.put("activity", mView.getContext());
                        maps.put("myFeedId", feedId);
                        maps.put("talker", talker);
                        maps.put("backType", 1);
                        AndroidRouter.open("toon", "messageProvider", "/openChatActivity", maps).call();

                        break;

                }
            }
        });
        // JUMPHOMEAC handles taps on the village or a hot group: it stores that group's id and
        // name, records the event and opens the group's forum; any other payload reuses the
        // current groupId.
        mRxManager.on("JUMPHOMEAC", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof TNPHomePageOutput.VillageBean) {

                    villageBean = (TNPHomePageOutput.VillageBean) o;
                    groupId = villageBean.groupFeedId;
                    groupName = villageBean.name;
                } else if (o instanceof TNPHomePageOutput.HotGroupBean.HotGroup) {
                    hotGroup = (TNPHomePageOutput.HotGroupBean.HotGroup) o;
                    groupId = hotGroup.group_id;
                    groupName = hotGroup.groupName;
                }
                LJBuriedPointUtil.openGroup(groupId, groupName);

                mModel.toForumMain((Activity) mView.getContext(), feedId, groupId, "首页");
            }
        });

        // JUMPVILLAGE opens the village picker with the current group, and the choice comes back
        // through onActivityResult.
        mRxManager.on("JUMPVILLAGE", new Action1<Object>() {
            @Override
            public void call(Object o) {

                intent = new Intent(mView.getContext(), LJVillageActivity.class);
                intent.putExtra("groupId", groupId);

                LJBuriedPointUtil.openCellSwitchButton();
                mView.goForResult(intent, LJConfig.TOVILLAGES);
            }
        });

        addBroListener();


    }

    private void addBroListener() {
        // Both receivers are registered with this manager, which onDestroyPresenter uses to
        // unregister them; the intentFilter field is replaced before the second registration so
        // each receiver gets its own action.
        localBroadcastManager = LocalBroadcastManager.getInstance(mView.getContext());
        receiver = new MyBroadCastReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_FORUM_CONTENT_DETAIL_BROADCAST");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        addPostReceiver = new AddPostBroadCastReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.syvero.addLjPost");
        localBroadcastManager.registerReceiver(addPostReceiver, intentFilter);

    }

    public void addPost(LJContentPublishEvent event) {
        cardinput = new TNPAddCardInput();

        // The event's result is parsed from JSON, and its id, classify id, group, time and title
        // fill the card request; numeric fields become strings through "" + concatenation.
        tnpContentOutput = new Gson().fromJson(event.getResult(), TNPContentOutput.class);

        cardinput.setId("" + tnpContentOutput.contentId);
        cardinput.setUserId(SharedPreferencesUtil.getInstance().getUserId());
        cardinput.setFeedId(event.getFeedId());

        cardinput.setType("" + tnpContentOutput.classifyId);


        cardinput.setGroupid("" + tnpContentOutput.groupFeedId);
        cardinput.setTime("" + tnpContentOutput.createTime);
        feed = new FeedModuleRouter().getFeedById(event.getFeedId());
        cardinput.setTitle("" + tnpContentOutput.basetitle);
        // The user name comes from the feed's title and falls back to a fixed label when that
        // title is empty.
        cardinput.setUserName(StringUtils.isNull(feed.getTitle()) ? "游客" : feed.getTitle());

        LogUtils.i("save", "准备发送网络请求");
        // The request is subscribed directly, not through mRxManager; its outcome is only logged.
        mModel.addPost(cardinput).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("save", "end ：网络请求发送失败" + e);
            }

            @Override
            public void onNext(String reply) {
                LogUtils.i("save", "end ：网络请求发送成功");
            }
        });
    }


    public class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a content id are ignored; deleteInput is reused across
            // broadcasts, and only its id changes.
            if (intent != null && !StringUtils.isNull(intent.getStringExtra("contentId"))) {
                delContentId = intent.getStringExtra("contentId");
                detailDelete = intent.getBooleanExtra("detailDelete", false);
                if (deleteInput == null) {
                    deleteInput = new TNPDeleteInput();
                }
                deleteInput.id = delContentId;

                // The delete request is sent only when the broadcast sets detailDelete; otherwise
                // the id is only stored in delContentId.
                if (detailDelete) {
                    mModel.delPost(deleteInput).subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.i("deleted", "" + e.getMessage());
                        }

                        @Override
                        public void onNext(String reply) {
                            LogUtils.i("deleted", "success");
                        }
                    });
                }
            }

        }

    }

    public class AddPostBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the parcelable "addLjPost" event and forwards it to addPost.
            if (intent != null && intent.getParcelableExtra("addLjPost") != null) {
                LogUtils.i("save", "已收到广播");
                LJContentPublishEvent event = intent.getParcelableExtra("addLjPost");

                addPost(event);


            }

        }

    }


    private void addSp() {
        // Reads the stored feed id, user id and token, and sets the token on NetConfig for
        // outgoing requests.
        feedId = SpAPI.THIS.getFeedId();
        userId = SharedPreferencesUtil.getInstance().getUserId();
        token = SpAPI.THIS.getToken();
        NetConfig.Token = token;
    }

    @Override
    public void updateCount() {

    }

    @Override
    public void updatePersonCount() {

    }

    @Override
    public void startAUTOPLAY() {
        // Posts STARTAUTOPLAY through mRxManager with a fixed payload; stopAUTOPLAY does the same
        // with STOPAUTOPLAY.
        mRxManager.post("STARTAUTOPLAY", "11");
    }

    @Override
    public void stopAUTOPLAY() {
        mRxManager.post("STOPAUTOPLAY", "11");
    }

    @Override
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result with data is treated as a village choice, whatever the requestCode; the
        // chosen group goes into homeInput, and a reload with the loading dialog happens only if
        // it differs from groupId.
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            newGroupId = data.getStringExtra("groupId");
            homeInput.setGroupId(newGroupId);

            if (!newGroupId.equals(groupId)) {
                mView.showLoadingDialog();
                getToken();
            }

        }
    }

    @Override
    public boolean isNewUser() {

        // Compares the installed versionCode with the last stored one; a higher code is saved and
        // true is returned, so only the first call after an install or upgrade returns true. For
        // example, with 5 stored and 6 installed, the call returns true and stores 6, and the next
        // call returns false.
        try {
            PackageInfo pi = mView.getContext().getPackageManager().getPackageInfo(mView.getContext().getPackageName(), 0);
            if (pi != null) {
                int versionCode = pi.versionCode;
                int lastUsedVersion = SharedPreferencesUtil.getInstance().getLastUsedVersion();


                if (versionCode > lastUsedVersion) {
                    SharedPreferencesUtil.getInstance().putLastUsedVersion(versionCode);
                    return true;
                } else {
                    return false;
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, the method falls through to return false.
            e.printStackTrace();
        }
        return false;


    }

    @Override
    public void change() {

    }

    @Override
    public void onDestroyPresenter() {
        // Releases the adapter and unregisters both receivers; the null checks cover the cases
        // where loadData or addSome never ran.
        super.onDestroyPresenter();
        if (mLJHomepageAdapter != null) {
            mLJHomepageAdapter.onDestroy();
        }
        if (localBroadcastManager != null) {
            if (receiver != null) {
                localBroadcastManager.unregisterReceiver(receiver);
            }
            if (addPostReceiver != null) {
                localBroadcastManager.unregisterReceiver(addPostReceiver);
            }


        }

    }
}
