/*
 * Drives a paged home feed inside a pull-to-refresh list. When no token is held it first trades a
 * code for one, then requests pages of four items. The first non-null response creates the list
 * adapter, and later pages are handed to that adapter together with their page number. It also
 * listens on event channels for taps on banners, activities, goods and village items, and sends
 * each one to a web page, a post detail, an app display, a group forum or a village picker. State
 * shared across callbacks lives in fields: index, totalPage, groupId, token and the values of the
 * last tapped item. The fragment calls addSome before getToken because addSp loads the ids and
 * token that getToken uses.
 */
package com.syvero.business.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvero.adapter.LJNewHomepageAdapter;
import com.syvero.bean.TNPHomeInput;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.configs.LJConfig;
import com.syvero.configs.NetConfig;
import com.syvero.search.util.StringUtils;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshBase;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.SysUtils;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;
import com.syvero.web.LJCommonWebActivity;
import com.solbeto.router.AndroidRouter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.functions.Action1;

public class LJHomePresenter extends LJHomeContract.Presenter {
    /**
     * Page number, starting at 1. Pull-down and a group change reset it to 1. Pull-up increments
     * it and rolls it back when it passes totalPage or its request fails.
     */
    private int index=1;
    /**
     * Built on the first loadData call and reused afterwards. Each response overwrites its group
     * id, and so does a village picked in onActivityResult.
     */
    private TNPHomeInput homeInput;
    /**
     * Last home response. The JUMPHOMEWEB handler reads the group id and the first village's name
     * from it.
     */
    private TNPHomeOutput output;
    private TNPTokenInput tokenInput;
    private String feedId,userId,token;
    private OpenAppInfo info;
    private Activity activity;
    private Intent intent;
    private TNPHomeOutput.BannerBean bannerBean;
    private TNPHomeOutput.ActivityBean activityBean;
    private TNPHomeOutput.Goods goodsBean;
    private TNPHomeOutput.VillageBean villageBean;
    /**
     * Values of the most recently tapped item, shared by the JUMPHOMEWEB handler. A payload of any
     * other type leaves the previous values in place.
     */
    private String appId,Url,type,contentId;
    private Map<String, Object> maps;
    private LJNewHomepageAdapter mLJHomepageAdapter;
    private HashMap<String, String> map;
    private String platform;
    private String groupId;
    private String groupName;
    private String newGroupId;
    /**
     * Page count from the latest response. Pull-up compares the next page number against it before
     * requesting.
     */
    private int totalPage;
    private Map<String, Object> customMapping;
    private Map<String, Object> entity;
    private String json;
    @Override
    void loadData() {
        // Only the first call builds the input. Later calls change just the page and the group id.
        if (homeInput==null){
            homeInput=new TNPHomeInput();
            homeInput.setToontype("112");
            homeInput.setPageSize(4);
        }
         // The page is set here on every call, so a pull-up's incremented index or a reset to 1 is
         // what gets requested.
         homeInput.setPage(index);
        mRxManager.add(mModel.loadData(homeInput).subscribe(new Observer<TNPHomeOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed pull-up ends its indicator and takes the page back, so the next pull-up
                // asks for it again.
                if (index == 1) {
                    mView.getRcParent().onPullDownRefreshComplete();
                } else {
                    mView.getRcParent().onPullUpRefreshComplete();
                    index--;
                }
                mView.dismissLoadingDialog();
            }

            @Override
            public void onNext(TNPHomeOutput tnpHomeOutput) {
                output = tnpHomeOutput;
                mView.dismissLoadingDialog();
                if (tnpHomeOutput!=null){
                    // The group id returned by the server is written back into the input, so later
                    // pages ask for the same group.
                    homeInput.setGroupId(tnpHomeOutput.getGroupid()+"");
                    groupId =tnpHomeOutput.getGroupid();
                    // Also published in the static LJConfig.GroupId for other code to read.
                    LJConfig.GroupId=groupId;
                    totalPage=tnpHomeOutput.getTotalPage();
                    mView.dismissLoadingDialog();
                    // The first non-null response builds the adapter and always ends the pull-down
                    // indicator. Later responses end whichever indicator matches index; for
                    // example, index 3 ends the pull-up indicator and the adapter receives page 3.
                    if (mLJHomepageAdapter == null) {
                        mView.getRcParent().onPullDownRefreshComplete();
                            mLJHomepageAdapter = new LJNewHomepageAdapter(mView.getContext(), tnpHomeOutput);
                            mView.getRc().setAdapter(mLJHomepageAdapter);
                    } else {
                        if (index == 1){
                            mView.getRcParent().onPullDownRefreshComplete();
                    } else {
                        mView.getRcParent().onPullUpRefreshComplete();
                    }
                    // The page number is passed along with the data to the adapter.
                    mLJHomepageAdapter.setData(tnpHomeOutput,index);
                    mLJHomepageAdapter.notifyDataSetChanged();

                }
            }
        }
      }));
  }

    /**
     * @description: 检查token是否存在,
     * */
    @Override
    public void getToken() {
        // The code-for-token exchange runs only when no token is held. loadData follows only a
        // successful exchange. onFail and onError load nothing; they end the pull-down and the
        // loading dialog.
        if (StringUtils.isNull(token)){
            mModel.generateText(feedId, userId, new ToonModelListener<String>() {
                @Override
                public void onSuccess(MetaBean metaBean, String code) {
                    tokenInput=new TNPTokenInput();
                    // The code delivered by generateText is the only input of the token request.
                    tokenInput.code=code;
                    map = new HashMap<String, String>();
                    // The platform value joins "Android", the device id, feedId and the stored
                    // mobile number with "@@@", giving four parts.
                    platform = "Android@@@"+SharedPreferencesUtil.getInstance().getDeviceId()+"@@@"+feedId+"@@@"+SharedPreferencesUtil.getInstance().getMobile();
                    map.put("platform",platform);
                    mRxManager.add(mModel.getToken(tokenInput,map).subscribe(new Observer<TNPTokenOutput>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getRcParent().onPullDownRefreshComplete();
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(TNPTokenOutput tnpTokenOutput) {
                            if (tnpTokenOutput!=null){
                                // The token is kept in three places: NetConfig.Token for requests,
                                // the field so the next getToken skips the exchange, and SpAPI,
                                // from which addSp reads it back.
                                NetConfig.Token=tnpTokenOutput.token;
                                token=tnpTokenOutput.token;
                                SpAPI.THIS.setToken(tnpTokenOutput.token);
                                loadData();
                            }
                        }
                    })
                    );
                }
                @Override
                public void onFail(int errorCode) {
                    mView.getRcParent().onPullDownRefreshComplete();
                    mView.dismissLoadingDialog();
                }
            });
        }else {
            loadData();
        }

    }

    /**
     * @description: 初始化列表及事件监听
     */
    @Override
    public void addSome() {
        // Runs first so feedId, userId and token are loaded before any refresh can call getToken.
        addSp();
        mView.getRcParent().setPullLoadEnabled(true);
        mView.getRc().setItemAnimator(new DefaultItemAnimator());
        mView.getRc().setVerticalScrollBarEnabled(true);
        // A grid with a span count of 1 lays the items out as a single vertical column.
        mView.getRc().setLayoutManager(new GridLayoutManager(mView.getContext(), 1, GridLayoutManager.VERTICAL, false));
        mView.getRcParent().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // Pull-down goes back to page 1 and goes through getToken, so a missing token is
                // fetched before the reload.
                index=1;
                getToken();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // With totalPage 3 and index 3, a pull-up makes index 4. Because 4 exceeds 3, no
                // request is made: the indicator ends and index returns to 3.
                index++;
                if (index<=totalPage){
                    getToken();
                }else {
                    mView.getRcParent().onPullUpRefreshComplete();
                    index--;
                }
            }
        });
        // The payload is a banner, activity or goods item. Each fills the same fields, and type
        // then picks the destination.
        mRxManager.on("JUMPHOMEWEB", new Action1<Object>() {
            @Override
            public void call(Object payload) {

                if (payload instanceof TNPHomeOutput.BannerBean){
                    bannerBean = (TNPHomeOutput.BannerBean) payload;
                    appId=bannerBean.getAppid();
                    Url =bannerBean.getUrl();
                    contentId=bannerBean.getCard_id();
                    type=bannerBean.getType();
                    groupName=bannerBean.getGroupname();
                }else if (payload instanceof TNPHomeOutput.ActivityBean){
                    activityBean = (TNPHomeOutput.ActivityBean) payload;
                    appId=activityBean.getAppid();
                    Url =activityBean.getUrl();
                    contentId=activityBean.getCard_id();
                    type=activityBean.getType();
                    groupName=activityBean.getGroupname();
                }else if (payload instanceof TNPHomeOutput.Goods){
                    goodsBean = (TNPHomeOutput.Goods) payload;
                    appId=goodsBean.appid;
                    Url =goodsBean.url;
                    contentId=goodsBean.org_id;
                    type=goodsBean.type;
                    // Goods items carry no group name, so the name of the first village in the
                    // last response is used when that village exists.
                    if (output.getVillage()!=null&&output.getVillage().size()!=0&&output.getVillage().get(0)!=null){
                        groupName=output.getVillage().get(0).getName();
                    }
                }
                // groupId is refreshed from the last response, which overrides any group tied to
                // the tapped item.
                if (output!=null){ groupId=output.getGroupid(); }
                // Type "0" opens the web activity, "2" logs a view and opens the rich post detail,
                // and "1" opens the URL as an app display through the router. Any other value does
                // nothing.
                switch (type){
                    case "0"://旧版h5
                        intent = new Intent(mView.getContext(), LJCommonWebActivity.class);
                        intent.putExtra("uri", Url);
                        intent.putExtra("title", "");
                        intent.putExtra("backLeft","返回");
                        intent.putExtra("is_hide_close", false);
                        intent.putExtra("is_hide_share", false);
                        // The intent is always built, but it is launched only when
                        // StringUtils.isNull rejects Url.
                        if (!StringUtils.isNull(Url)) {
                            mView.go(intent);
                        }
                        break;
                    case "2"://群聊图文帖详情
                        // The view is logged with groupId, groupName, contentId and the source
                        // "首页"; the last two arguments are empty strings.
                        LJBuriedPointUtil.groupContentSee(groupId,groupName,contentId,"首页","","");
                        new IntentUtils.RichDetailBuilder(mView.getContext())
                                .addFeedId(feedId)
                                .addGroupFeedId(groupId)
                                .addContentId(contentId)
                                .build();
                        break;
                    case "1"://新版h5
                        maps = new HashMap<>();
                        info = new OpenAppInfo();
                        info.appId = appId;
                        info.feedId = feedId;
                        info.beVisitFeedId = groupId;
                        info.url = Url;
                        // customMapping holds the device number. It is serialised to JSON and
                        // placed under "poi" in entity, and hasExtraParams marks that entity is
                        // present.
                        customMapping = new HashMap<>();
                        entity = new HashMap<>();
                        customMapping.put("device_num", SysUtils.getDeviceId(mView.getContext()));
                        json = new Gson().toJson(customMapping);
                        info.hasExtraParams = true;
                        entity.put("poi", json);
                        info.entity = (Serializable) entity;
                        info.visitType = 1;
                        // The view's context is cast to Activity and handed to the router under
                        // the "activity" key.
                        activity = (Activity) mView.getContext();
                        maps.put("activity", activity);
                        maps.put("info", info);
                        if (!StringUtils.isNull(Url)) {
                            // Router call with scheme "toon", provider "appProvider" and path
                            // "/openAppDisplay", carrying the activity and the app info.
                            AndroidRouter.open("toon", "appProvider", "/openAppDisplay", maps).call();
                    }
                        break;
                    default:
                        break;
                }
            }
        });
        // The payload is cast to VillageBean without a type check. The handler logs the group open
        // and then opens that group's forum with the source "首页".
        mRxManager.on("JUMPHOMEAC", new Action1<Object>() {
            @Override
            public void call(Object payload) {
                villageBean = (TNPHomeOutput.VillageBean) payload;
                LJBuriedPointUtil.openGroup(villageBean.getGroupFeedId(),villageBean.getName());
                mModel.toForumMain((Activity) mView.getContext(),feedId,villageBean.getGroupFeedId(),"首页");
            }
        });
        // Opens the village picker with the tapped village's group id under request code
        // LJConfig.TOVILLAGES. The choice comes back through onActivityResult.
        mRxManager.on("JUMPVILLAGES", new Action1<Object>() {
            @Override
            public void call(Object payload) {
                villageBean = (TNPHomeOutput.VillageBean) payload;
                intent = new Intent();
                intent.putExtra("groupId",villageBean.getGroupFeedId());
                mView.goForResult(intent,LJConfig.TOVILLAGES);
            }
        });

    }
    /**
     * @description: 获取sp里的feedId,userId,token
     * */
    private void addSp() {
        feedId=SpAPI.THIS.getFeedId();
        userId=SharedPreferencesUtil.getInstance().getUserId();
        token=SpAPI.THIS.getToken();
        // The stored token is copied into NetConfig.Token so requests carry it. getToken runs the
        // exchange only when StringUtils.isNull holds for it.
        NetConfig.Token=token;

    }

    /**
     * @description: 点赞及评论数量的更新
     * */
    @Override
    public void updateCount() {
        // This method and updatePersonCount do nothing until the first response has created the
        // adapter.
        if (mLJHomepageAdapter!=null){
            mLJHomepageAdapter.getContent();
        }
    }
    /**
     * @description: 更新首页的人数
     * */
    @Override
    public void updatePersonCount() {
        if (mLJHomepageAdapter!=null){
            mLJHomepageAdapter.getPersonCount();
        }
    }

    /**
     * @description: 开启轮播
     * */
    @Override
    public void startAUTOPLAY() {
         // Starting and stopping use separate channels, STARTAUTOPLAY and STOPAUTOPLAY, with the
         // same payload.
         mRxManager.post("STARTAUTOPLAY","11");
    }
    /**
     * @description: 关闭轮播
     * */
    @Override
    public void stopAUTOPLAY() {
        mRxManager.post("STOPAUTOPLAY","11");
    }

    /**
     * @description: 选择小区返回
     * @param requestCode  请求码
     * @param resultCode 回复码
     * @param data 返回值
     * */
    @Override
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result that carries data is treated as a village
        // choice.
        if (resultCode== Activity.RESULT_OK&&data!=null){
            newGroupId =data.getStringExtra("groupId");
            // The input takes the new group even when it is unchanged. A reload from page 1
            // happens only when it differs from the group of the last response; picking "A" while
            // "A" is shown loads nothing.
            homeInput.setGroupId(newGroupId);
            if (!newGroupId.equals(groupId)){
                mView.showLoadingDialog();
                index=1;
                getToken();
            }
        }
    }

    /**
     * @description: 判断是不是新用户，新版本首次登陆是为新用户
     * @return true 新用户 false 老用户
     * */
    @Override
    public boolean isNewUser() {
        // Stays false when the package lookup fails, so the user then counts as returning.
        boolean result = false;
        try {
            PackageInfo packageInfo = mView.getContext().getPackageManager().getPackageInfo(mView.getContext().getPackageName(), 0);
            if (packageInfo != null) {
                final int versionCode = packageInfo.versionCode;
                // 最后保存的版本号小于当前版本时视为新用户，并保存当前版本号
                if (versionCode > SharedPreferencesUtil.getInstance().getLastUsedVersion()) {
                    SharedPreferencesUtil.getInstance().putLastUsedVersion(versionCode);
                    result =true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * @description: 销毁资源
     * */
    @Override
    public void onDestroyPresenter() {
        // The base teardown runs first, then the adapter is released if one was created.
        super.onDestroyPresenter();
        if (mLJHomepageAdapter!=null){
            mLJHomepageAdapter.onDestroy();
        }
    }

}
