/*
 * Runs the main screen's background work. It reports the device location against the user's card
 * feed ids, turns an incoming intent URL or push extras into router calls that open a frame, a QR
 * code page or a chat, and checks the version with an update dialog. It also counts unread
 * new-friend requests for the tab badge and joins the groups and friends the model returns. Most
 * calls go through AndroidRouter.open with string-keyed maps, so each key must match what the
 * receiving provider reads. Rx subscriptions share one CompositeSubscription. onDestroyPresenter
 * releases the timer, the location helper and the view, and methods that dereference mView must
 * not run after it.
 */
package com.syvero.toon.business.main.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.syvero.bean.TNPFriendOutput;
import com.syvero.bean.TNPVersionOutput;
import com.syvero.contact.bean.FriendUnConfirmFeed;
import com.syvero.map.location.ToonLocationUtil;
import com.syvero.map.location.beans.GpsBean;
import com.syvero.map.location.interfaces.LocationChangeListener;
import com.syvero.toon.business.basicmodule.card.presenter.FeedCardProvider;
import com.syvero.toon.business.main.LocationUtils;
import com.syvero.toon.business.main.contract.MainFunctionContract;
import com.syvero.toon.business.main.model.LJMainFunctionModel;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.rxevent.RefreshIndicatorEvent;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.common.utils.NetWorkUtils;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.ThreadPool;
import com.syvero.toon.common.utils.ToastUtil;
import com.syvero.toon.jump.UriOpener;
import com.syvero.toon.jump.provider.MwapProvider;
import com.syvero.toon.mwap.TNBMwapManager;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.toon.router.provider.contact.TNPAddFriendInput;
import com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupAcceptJoinOutputForm;
import com.syvero.utils.SpAPI;
import com.solbeto.router.AndroidRouter;
import com.solbeto.router.Reject;
import com.solbeto.router.Resolve;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view from construction until onDestroyPresenter nulls it; fields below are shared
 * between the location, dialog and friend/group flows.
 */
public class MainFunctionPresenter implements MainFunctionContract.Presenter {
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the default repeat period returned by getUploadGpsTime and
     * handed to Timer.schedule.
     */
    private static final long UPLOAD_GPS_TIME = 60 * 60 * 1000; //地图定位的默认间隔时间为1小时
    private MainFunctionContract.View mView;
    /**
     * Initial delay before the first timer run; it is read only on the branch where isGpsMonitor
     * returns true.
     */
    private long delayTime = 500; //Timer任务启动的延迟时间，单位：毫秒
    private ToonLocationUtil toonLocationUtil;
    /**
     * Set by location() when monitoring is on and cancelled in onDestroyPresenter.
     */
    private Timer locationTimer;
    private AlertDialog updateDialog;
    private Window window;
    /**
     * maps and info are filled when the update dialog's confirm button is pressed, then passed to
     * the model's openWeb.
     */
    private HashMap<Object, Object> maps;
    private LJMainFunctionModel mModel;
    /**
     * groupBean, friendBean, input and inputForm are scratch fields that addGAndF overwrites on
     * each loop pass.
     */
    private TNPFriendOutput.GroupBean groupBean;
    private OpenAppInfo info;
    private TNPFriendOutput.FriendBean friendBean;
    private TNPAddFriendInput input;
    /**
     * Collects the Rx requests from getFriend, checkViesion and addGAndF so onDestroyPresenter can
     * cancel them together.
     */
    private CompositeSubscription mSubscription;
    private TNPApplyJoinGroupInputForm inputForm;
    private boolean isFirstHelp;
    /**
     * Digit sequence that guess compares with the start of the indices collected in sb.
     */
    private final String RED_OPEN = "01230120101230";
    /**
     * Indices passed to guess, appended as decimal digits; replaced with a fresh builder on reset.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * True until sb first starts with RED_OPEN, false afterwards until guess resets it.
     */
    private boolean isOpen = true;
    /**
     * Last position sent, as "latitude,longitude"; written by updateLocation and read by
     * getLocation for the distance check.
     */
    private String latLong;

    /**
     * Casts the base view to the contract view, so a view that does not implement
     * MainFunctionContract.View fails here with ClassCastException. The model's feed id goes into
     * SpAPI right away, and getFriend sets it again before each request.
     */
    public MainFunctionPresenter(IBaseView view) {
        mView = (MainFunctionContract.View) view;
        mSubscription = new CompositeSubscription();
        mModel = new LJMainFunctionModel();
        SpAPI.THIS.setFeedId(mModel.getFeedId());
    }

    @Override
    public void saveData() {

    }

    @Override
    public void updateData() {
        if (!NetWorkUtils.isNetworkAvailable(AppContextUtils.getAppContext())) {
            return;
        }
    }

    /**
     * 获取地理信息
     * if isGpsMonitor()返回true,Timer定时器定时获取经纬度.
     * else 每次进入首页获取经纬度
     * 【isGpsMonitor】参数说明：
     * 1、true，按照时间间隔UPLOAD_GPS_TIME或【getUploadGpsTime()时间】定时获取地理位置
     * 2、false，只有在用户登录状态下才会获取地理位置
     * 【isUploadGps】参数说明：
     * 1、false，不会获取位置信息
     * 2、true，默认获取位置信息
     * 【getUploadGpsTime】参数说明：
     * 1、时间间隔，单位毫秒（ms）
     * 2、该方法为创建的Timer定时任务服务，重复执行的时间单位为毫秒（时间间隔）
     */
    @Override
    public void location() {
        //第一个参数表：true，按照时间间隔自动获取位置，false，只有在用户登录状态下才会获取地理位置
        //第二个参数表：false，不会获取位置信息
        if (isUploadGps()) {
            // With the default hooks (isUploadGps true, isGpsMonitor false) only the else branch
            // runs, giving one fix per call when a user id is stored.
            if (isGpsMonitor()) {
                //定时获取位置并向服务器更新
                locationTimer = new Timer();
                // Timer runs the task on its own background thread, first after delayTime (500 ms)
                // and then every getUploadGpsTime() ms, 3,600,000 by default. The user id is
                // checked on every tick, so an empty id skips that tick without cancelling the
                // timer.
                locationTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //如果是已登录用户，获取经纬度
                        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserId())) {
                            getLocation();
                        }
                    }
                }, delayTime, getUploadGpsTime());
            } else {
                //只有在登录状态下获取经纬度
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserId())) {
                    getLocation();
                }
            }
        }
    }

    /**
     * 是否需要定时向服务器更新位置
     *
     * @return true：需要，false：不需要
     */
    protected boolean isGpsMonitor() {
        // Subclass hook; returning true switches location() to the repeating timer.
        return false;
    }

    /**
     * 是否需要获取位置并向服务器更新
     *
     * @return true：需要，false：不需要
     */
    protected boolean isUploadGps() {
        // Subclass hook; returning false makes location() do nothing.
        return true;
    }

    /**
     * 定时获取地理位置的时间间隔
     * 根据业务需求，重写此方法返回具体间隔时间，单位为毫秒（ms）
     *
     * @return 1小时
     */
    protected long getUploadGpsTime() {
        // Subclass hook for the timer period, in milliseconds.
        return UPLOAD_GPS_TIME;
    }

    /**
     * 基于上一次定位结果需要移动的距离
     *
     * @return 返回移动定位间隔的差值，默认：0
     */
    protected double getDiffDistance() {
        // With 0.0, any valid fix passes the distance >= getDiffDistance() test in getLocation, so
        // every fix after the first is uploaded too.
        return 0.0;
    }

    @Override
    public void setIsEnterInputPhonenumber() {
        // Stores false for the phone-number input flag in shared preferences.
        SharedPreferencesUtil.getInstance().isEnterInputPhonenumber(false);
    }

    /**
     * Delegates to the user provider. The view's context must be an Activity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void checkVersion(boolean isManualUpdate) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activity", (Activity) mView.getContext());
        map.put("isManualUpdate", isManualUpdate);
        AndroidRouter.open("toon", "userProvider", "/checkVersion", map).call();
    }

    /**
     * Each call builds a new ToonLocationUtil and keeps it in the field. Its listener stops the
     * helper held in that field after the first callback, so one call yields one fix.
     */
    @Override
    public void getLocation() {
        //此处注意内存泄漏问题
        toonLocationUtil = new ToonLocationUtil(AppContextUtils.getAppContext(), new LocationChangeListener() {
            @Override
            public void mapLocation(final GpsBean bean, final int errorCode) {
                // Filtering, the distance math and the router call run on a pool thread, and
                // stopLocation below runs as soon as the task is submitted, not after the upload.
                ThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A fix is used only when errorCode is 0 and both coordinates are positive
                        // and not exactly 1. For example, (39.9, 116.4) passes, while (0, 0), (1,
                        // 1) or any negative latitude or longitude is dropped.
                        if (errorCode == 0 && bean.getLatitude() > 0 && bean.getLongitude() > 0
                                && bean.getLatitude() != 1 && bean.getLongitude() != 1) {
                            //间距距离
                            double distance = -1;
                            try {
                                // distance stays -1 while no earlier position is stored, which
                                // forces an upload on the first valid fix.
                                if (!TextUtils.isEmpty(latLong)) {
                                    // latLong is written by updateLocation as latitude + "," +
                                    // longitude, so index 0 is latitude and index 1 is longitude.
                                    String[] location = latLong.split(",");
                                    distance = LocationUtils.getDistance(bean.getLatitude(), bean.getLongitude(),
                                            Double.parseDouble(location[0]), Double.parseDouble(location[1]));
                                }
                                // Uploads when there is no earlier point (distance -1) or the
                                // device moved at least getDiffDistance(). With an override of 100
                                // and a move of 80, nothing is sent and latLong keeps the older
                                // point.
                                if (distance < 0 || distance >= getDiffDistance()) {
                                    //正常向服务器更新
                                    String cardFeedIds = getMyCardFeedIds();
                                    // With no personal or staff card feed id there is nothing to
                                    // attach the position to, so both the upload and the latLong
                                    // update are skipped.
                                    if (!TextUtils.isEmpty(cardFeedIds)) {
                                        updateLocation(cardFeedIds, bean.getLatitude() + "," + bean.getLongitude());
                                    }
                                }
                            } catch (NullPointerException e) {
                                e.getStackTrace();
                            }
                        }
                    }
                });
                //关闭定位，标识此次定位成功
                toonLocationUtil.stopLocation();
            }
        }, -1);
    }

    /**
     * 获取我的个人名片和员工名片的feedId，以逗号分隔
     *
     * @return
     */
    private String getMyCardFeedIds() {
        // Personal ids ("0") come first, then staff ids ("1"), each followed by a comma; null or
        // empty lists add nothing.
        List<String> myCardFeedIds = FeedCardProvider.getInstance().getMyCardFeedIdsByType("0");
        List<String> staffCardFeedIds = FeedCardProvider.getInstance().getMyCardFeedIdsByType("1");
        StringBuilder sb = new StringBuilder();
        if (myCardFeedIds != null && myCardFeedIds.size() > 0) {
            for (String cardFeedId : myCardFeedIds) {
                sb.append(cardFeedId).append(",");
            }
        }
        if (staffCardFeedIds != null && staffCardFeedIds.size() > 0) {
            for (String cardFeedId : staffCardFeedIds) {
                sb.append(cardFeedId).append(",");
            }
        }
        // Drops the final comma. ["a","b"] and ["c"] give "a,b,c", and two empty or null lists
        // give "".
        return sb.length() > 0 ?
                sb.toString().substring(0, sb.toString().length() - 1) : "";
    }

    /**
     * 调用名片服务更新经纬度信息
     *
     * @param feedIds
     * @param newLatLong：纬度+","+经度
     */
    private void updateLocation(String feedIds, String newLatLong) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedIds", feedIds);
        map.put("latilongitude", newLatLong);
        // latLong changes only after the router call, so the next distance check measures from the
        // last point actually sent.
        AndroidRouter.open("toon", "cardProvider", "/updateLocation", map).call();
        //存储经纬度信息
        latLong = newLatLong;
        // Copied to a local because this runs on a pool thread while onDestroyPresenter may null
        // mView. The null check skips the view once the presenter is destroyed.
        MainFunctionContract.View view = mView;
        if (view != null) {
            view.setLocation(latLong);
        }
    }

    @Override
    public void parseIntentUrl(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (intent.getData() != null) {
                String url = null;
                if (uri != null) {
                    url = uri.toString();
                }
                if (!TextUtils.isEmpty(url)) {
                    try {
                        String[] data = url.split("//");
                        String beVisitFeedId;
                        if (data.length > 1) {
                            if (data[1].startsWith("frame")) {
                                // Takes the third '#' segment and the text after its first ':' as
                                // the visited feed id, so "frame#a#k:123" yields "123". A shorter
                                // URL throws ArrayIndexOutOfBoundsException, which the catch below
                                // absorbs, and nothing opens.
                                beVisitFeedId = ((data[1].split("#"))[2].split(":"))[1];
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("activity", mView.getContext());
                                // No viewer feed id is known for a frame link, so an empty one is
                                // sent with the visited id.
                                params.put("visitFeedId", "");
                                params.put("beVisitFeedId", beVisitFeedId);
                                params.put("backTitle", "首页");
                                AndroidRouter.open("toon", "frameProvider", "/openFrame", params).call();
                            } else if (data[1].startsWith("qrcode")) {

                                String[] qrData = data[1].split("#");
                                // Three '#' segments put the id in the third segment, and the
                                // viewer's related feed id is fetched synchronously through
                                // getValue. Two segments take the id from the second segment and
                                // pass an empty current id. Any other count opens nothing.
                                if (qrData.length == 3) {
                                    beVisitFeedId = ((data[1].split("#"))[2].split(":"))[1];
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("toonFeedId", beVisitFeedId);
                                    // getValue returns the provider's result at once; a non-String
                                    // value would throw ClassCastException here and be caught
                                    // below.
                                    String visitFeedId = (String) AndroidRouter.open("toon", "basicProvider", "/getMyRelationFeedId", params).getValue();
                                    HashMap<String, Object> qrParams = new HashMap<>();
                                    qrParams.put("context", mView.getContext());
                                    qrParams.put("feedId", beVisitFeedId);
                                    qrParams.put("currentId", visitFeedId);
                                    AndroidRouter.open("toon", "basicProvider", "/openQRCodeActivity", qrParams).call();
                                } else if (qrData.length == 2) {
                                    beVisitFeedId = ((data[1].split("#"))[1].split(":"))[1];
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("context", mView.getContext());
                                    params.put("feedId", beVisitFeedId);
                                    params.put("currentId", "");
                                    AndroidRouter.open("toon", "basicProvider", "/openQRCodeActivity", params).call();
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any parse or router failure is only printed, so a malformed link leaves
                        // the main screen unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void parseIntentFromChatPush(Intent intent) {
        if (intent != null) {
            //外部打开第三方应用
            Uri uri = intent.getData();
            // A URI that MwapProvider accepts as its protocol is opened directly, and the tab
            // index and push extras are then ignored.
            if (uri != null && new MwapProvider().isToonProtocal((Activity) mView.getContext(), uri.toString())) {
                UriOpener.openUri((Activity) mView.getContext(), uri.toString());
            } else {

                // indexPage defaults to -1; only 0 up to getTabSize() - 1 selects a tab, so
                // missing or out-of-range values change nothing.
                int indexPage = intent.getIntExtra("indexPage", -1);
                if (indexPage > -1 && indexPage < mView.getTabSize()) {
                    mView.showViewPagerIndex(indexPage);
                }

                //表明是从推送过来的，根据推送类型跳转到对应的聊天界面
                int type = intent.getIntExtra("pushIntentType", 0);
                // Push types map to chat types: 1000 to 52 with both feed ids, 1001 to 53 with an
                // empty myFeedId, 1003 to 50 and 1004 to 51 with "-1". A type without a case, such
                // as 1002, does nothing.
                switch (type) {
                    case 1000: {
                        String myFeedId = intent.getStringExtra("myFeedId");
                        String friendFeedId = intent.getStringExtra("talker");
                        //避免出现空指针问题
                        if (!TextUtils.isEmpty(myFeedId) && !TextUtils.isEmpty(friendFeedId)) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("activity", (Activity) mView.getContext());
                            params.put("chatType", 52);
                            params.put("myFeedId", myFeedId);
                            params.put("talker", friendFeedId);
                            AndroidRouter.open("toon", "messageProvider", "/openChatActivity", params).call();
                        }
                        break;
                    }
                    case 1001: {
                        String groupFeedId = intent.getStringExtra("talker");
                        if (!TextUtils.isEmpty(groupFeedId)) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("activity", (Activity) mView.getContext());
                            params.put("chatType", 53);
                            params.put("myFeedId", "");
                            params.put("talker", groupFeedId);
                            AndroidRouter.open("toon", "messageProvider", "/openChatActivity", params).call();
                        }
                        break;
                    }
                    case 1003: {
                        String groupId = intent.getStringExtra("talker");
                        if (!TextUtils.isEmpty(groupId)) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("activity", (Activity) mView.getContext());
                            params.put("chatType", 50);
                            params.put("myFeedId", "-1");
                            params.put("talker", groupId);
                            AndroidRouter.open("toon", "messageProvider", "/openChatActivity", params).call();
                        }
                        break;
                    }
                    case 1004: {
                        String noticeId = intent.getStringExtra("talker");
                        if (!TextUtils.isEmpty(noticeId)) {
                            //chatType 51，为公众号的 chatType
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("activity", (Activity) mView.getContext());
                            params.put("chatType", 51);
                            params.put("myFeedId", "-1");
                            params.put("talker", noticeId);
                            AndroidRouter.open("toon", "messageProvider", "/openChatActivity", params).call();
                        }
                        break;
                    }
                    case 1005: { //外部打开App
                        String push_scheme_host_path = intent.getStringExtra("protocolPath");
                        String protocolParam = intent.getStringExtra("protocolParam");
                        // protocolPath is passed whole to the router as the target, and
                        // protocolParam is forwarded even when it is null.
                        if (!TextUtils.isEmpty(push_scheme_host_path)) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("protocolParam", protocolParam);
                            AndroidRouter.open(push_scheme_host_path, map).call();
                        }
                        break;
                    }
                    default:
                        break;
                }

            }
        }
    }

    @Override
    public void initMwap() {
        // The stored user id is the only entry; the view's context must be an Activity for the
        // cast below.
        Map<String, String> mwap = new HashMap<>();
        mwap.put("userId", SharedPreferencesUtil.getInstance().getUserId());
        TNBMwapManager.initMwap((Activity) mView.getContext(), mwap);
    }

    /**
     * Returns true once per upgrade: when the installed versionCode exceeds the stored one, it
     * stores the new code so later calls return false. With stored 10 and installed 11, the first
     * call returns true and the next returns false. Without package info it returns false and
     * stores nothing.
     */
    @Override
    public boolean isNewUser() {
        PackageInfo pi = AppContextUtils.getPackageInfo(mView.getContext());
        if (pi != null) {
            int versionCode = pi.versionCode;
            int lastUsedVersion = SharedPreferencesUtil.getInstance().getLastUsedVersion();
            if (versionCode > lastUsedVersion) {
                SharedPreferencesUtil.getInstance().putLastUsedVersion(versionCode);
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateAddressBook() {
        // Subscribed on an io thread with no observeOn, so the empty onNext handler also runs
        // there. The refresh is skipped once isContactImportHint is true, but onNext still fires.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            //将云通讯录进行更新
            if (!SharedPreferencesUtil.getInstance().isContactImportHint()) {
                AndroidRouter.open("toon","addressBookProvider","/updateAddressBookData").call();
            }
            subscriber.onNext("");
            // Emits one empty item and then unsubscribes, without calling onCompleted.
            subscriber.unsubscribe();
        }).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, throwable -> throwable.printStackTrace());
    }

    //获取联系人未读消息
    @Override
    public void getContactUnReadCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("feedId", "");
        // The list arrives through Resolve. Reject ignores failures, so the badge keeps its
        // previous count.
        AndroidRouter.open("toon",
                "relationshipProvider",
                "/getUnReadNewFriend",
                params).call(new Resolve<List<FriendUnConfirmFeed>>() {
            @Override
            public void call(List<FriendUnConfirmFeed> result) {
                if (result != null && result.size() >= 0) {
                    List<FriendUnConfirmFeed> isFriendFeedList = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        // Entries with status "1" are gathered first and removed after the loop,
                        // since removing while indexing would skip elements.
                        if (TextUtils.equals(result.get(i).getStatus(), "1")) {
                            isFriendFeedList.add(result.get(i));
                        }
                    }
                    result.removeAll(isFriendFeedList);
                    // The entries left count as unread new friends. For example, 5 results with 2
                    // at status "1" give 3, which is stored as a string.
                    int newFriendUnReadCount = result.size();
                    SharedPreferencesUtil.getInstance().setObject("new_friend_unread_count", "" + newFriendUnReadCount);

                    //未读消息为新朋友提示数和通讯录总提示数的总和
                    String addressBookUnRead = SharedPreferencesUtil.getInstance().getObject("sp_address_book_unread_count", String.class);
                    int addressBookUnReadCount = 0;
                    if (!TextUtils.isEmpty(addressBookUnRead)) {
                        // Integer.valueOf throws NumberFormatException on a non-numeric stored
                        // value, and nothing here catches it.
                        addressBookUnReadCount = Integer.valueOf(addressBookUnRead);
                    }
                    // For example, 3 new friends plus a stored "4" give a badge count of 7.
                    int unReadCount = newFriendUnReadCount + addressBookUnReadCount;
                    RefreshIndicatorEvent refreshIndicatorEvent = new RefreshIndicatorEvent();
                    refreshIndicatorEvent.setCornerCount(unReadCount);
                    refreshIndicatorEvent.setType("1");
                    refreshIndicatorEvent.setFunctionType(2);
                    mView.refreshIndicator(refreshIndicatorEvent);

                }
            }
        }, new Reject() {
            @Override
            public void call(Exception e) {
            }
        });

    }

    /**
     * Index 4, or a builder already longer than 20 characters, resets sb and isOpen, and index 4
     * shows "red close" only when a match had happened. Any other index is appended. The first
     * time sb starts with RED_OPEN, it shows "red open" and clears isOpen. With single-digit
     * indices, the 22nd call resets, because the builder then holds 21 characters.
     */
    @Override
    public void guess(int index) {
        if (index == 4 || sb.length() > 20) {
            if (index == 4) {
                if (!isOpen) {
                    ToastUtil.showErrorToast("red close");
                }
            }
            sb = new StringBuilder();
            isOpen = true;
        } else {
            // Each index adds its decimal digits, so an index of 10 adds two characters.
            sb.append(index).append("");
            // startsWith lets later indices follow a match, and isOpen keeps the toast from
            // repeating until the next reset.
            if (sb.toString().startsWith(RED_OPEN) && isOpen) {
                ToastUtil.showErrorToast("red open");
                isOpen = false;
            }
        }
    }

    @Override
    public void upgradeData() {
        // The three router calls run in order: update device info, then clear colleague data, then
        // clear contact friend data.
        AndroidRouter.open("toon", "userProvider", "/updateDeviceInfo").call();
        AndroidRouter.open("toon", "companyContactProvider", "/clearColleagueData").call();
        AndroidRouter.open("toon", "contactProvider", "/clearContactFriendData").call();
    }

    @Override
    public void onDestroyPresenter() {
        // Cancelling the timer stops further ticks, and stopping and dropping the helper ends any
        // pending fix.
        if (locationTimer != null) {
            locationTimer.cancel();
            locationTimer = null;
        }
        if (toonLocationUtil != null) {
            toonLocationUtil.stopLocation();
            toonLocationUtil = null;
        }
        // clear() unsubscribes pending Rx requests but leaves the CompositeSubscription usable,
        // unlike unsubscribe(). mView is nulled last, which the null check in updateLocation
        // relies on.
        mSubscription.clear();
        mView = null;
    }

    @Override
    public void getFriend() {
        // Sets the SpAPI feed id from the model again before each friend request.
        SpAPI.THIS.setFeedId(mModel.getFeedId());
        // Errors and completion are ignored; only a non-null output whose status is "0" reaches
        // addGAndF.
        mSubscription.add(mModel.getFriend().compose(RxTranser.io_main()).subscribe(new Observer<TNPFriendOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TNPFriendOutput tnpFriendOutput) {
                if (tnpFriendOutput != null) {
                    if ("0".equals(tnpFriendOutput.status)) {
                        addGAndF(tnpFriendOutput);
                    }
                }
            }
        }));
    }

    @Override
    public void checkViesion() {
        // Every emitted version output goes to showDialog, which shows nothing unless need_update
        // or force_update is 1. Errors are ignored.
        mSubscription.add(mModel.checkVersion().compose(RxTranser.io_main())
                .subscribe(new Observer<TNPVersionOutput>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TNPVersionOutput tNPVersionOutput) {
                        showDialog(tNPVersionOutput);
                    }
                }));

    }

    private void showDialog(final TNPVersionOutput tNPVersionOutput) {
        if (tNPVersionOutput.need_update == 1 || tNPVersionOutput.force_update == 1) {
            // The dialog and its window are kept in fields, and the cancel button dismisses the
            // dialog stored in updateDialog.
            updateDialog = new AlertDialog.Builder(mView.getContext()).create(); // 创建对话框

            window = updateDialog.getWindow();
            updateDialog.setMessage(tNPVersionOutput.update_content);
            // A forced update makes the dialog non-cancelable, so back cannot close it, and both
            // buttons then exit the view.
            if (tNPVersionOutput.force_update == 1) {
                updateDialog.setCancelable(false);
            }
            updateDialog.setButton("确定", new DialogInterface.OnClickListener() {
                // 设置确定按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    maps = new HashMap<>();
                    info = new OpenAppInfo();
                    info.url = tNPVersionOutput.url;
                    maps.put("activity", mView.getContext());
                    maps.put("info", info);
                    // Opens the update URL through the model, with the activity and an OpenAppInfo
                    // carrying the same URL. For a forced update, the view exits afterwards.
                    mModel.openWeb(tNPVersionOutput.url, maps);
                    if (tNPVersionOutput.force_update == 1) {
                        mView.exit();// 关闭activity，退出到桌面

                    }

                }

            });
            updateDialog.setButton2("取消", new DialogInterface.OnClickListener() {
                // 设置取消按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling a forced update exits instead of dismissing, so the screen stays
                    // unusable without updating.
                    if (tNPVersionOutput.force_update == 1) {
                        mView.exit();
                    } else {
                        updateDialog.dismiss();
                    }

                }
            });
            // 显示对话框
            updateDialog.show();

        }
    }

    /**
     * Both lists must be non-null, and it returns when both are empty. Each group feed id gets its
     * own addGroup request and each friend its own addFriend request. All of them join
     * mSubscription, so onDestroyPresenter cancels any that are still pending.
     */
    private void addGAndF(TNPFriendOutput tnpFriendOutput) {
        if (tnpFriendOutput != null && tnpFriendOutput.friend != null && tnpFriendOutput.group != null) {
            if (tnpFriendOutput.group.size() == 0 && tnpFriendOutput.friend.size() == 0) {
                return;
            } else {


                List<TNPFriendOutput.GroupBean> group = tnpFriendOutput.group;
                int i = 0;
                while (i < group.size()) {
                    // The fields are overwritten on each pass. Each request receives the inputForm
                    // built for it before the next pass replaces the field.
                    groupBean = group.get(i);
                    inputForm = new TNPApplyJoinGroupInputForm();
                    inputForm.setFeedId(groupBean.feedid);
                    mSubscription.add(mModel.addGroup(inputForm).compose(RxTranser.io_main()).subscribe(new Observer<TNPGroupAcceptJoinOutputForm>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(TNPGroupAcceptJoinOutputForm joinOutput) {

                        }
                    }));
                    i++;
                }
                List<TNPFriendOutput.FriendBean> friend = tnpFriendOutput.friend;
                int j = 0;
                while (j < friend.size()) {
                    // A new input object is made per friend, so each addFriend request gets its
                    // own feed id, user id and title.
                    input = new TNPAddFriendInput();
                    friendBean = friend.get(j);
                    input.setFriendFeedId(friendBean.feedid);
                    input.setFriendUserId(friendBean.userid);
                    input.setTitle(friendBean.title);
                    mSubscription.add(mModel.addFriend(input).compose(RxTranser.io_main()).subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            Log.i("111", "" + o);
                            // Every successful add refreshes all contact feeds, so adding N
                            // friends triggers N refreshes.
                            mModel.updateAllContactFeed();
                        }
                    }));
                    j++;
                }
            }
        }
    }

    @Override
    public void addHelp() {
        // The first-use flag is read once when the help view is set up.
        isFirstHelp = SpAPI.THIS.isFirstUse();
        mView.getHelp().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking hides the help view and clears the flag, so later addHelp calls keep it
                // hidden.
                mView.getHelp().setVisibility(View.INVISIBLE);
                SpAPI.THIS.setFirstUse(false);
            }
        });
        // Visibility follows the flag read above: visible on first use, invisible otherwise.
        if (isFirstHelp) {
            mView.getHelp().setVisibility(View.VISIBLE);
        } else {
            mView.getHelp().setVisibility(View.INVISIBLE);
        }
    }
}
