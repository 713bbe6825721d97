/*
 * Loads forum group data for a list of group feed ids and publishes each piece through
 * ljRxManager.post under a tag chosen by the caller's from value: GROUPHOME results go to
 * "GROUPINFO", GROUPLIST results to "GROUPLISTINFO", and BREAKNEW member feeds to
 * "BREAKUSERINFOS". getForumInfos starts two independent requests, group info and forum level.
 * When group info arrives, its card feed ids go to getUser, which asks the feed provider through
 * AndroidRouter for the matching feeds. Member counts take a separate path that posts
 * "GETGROUPPERSON" and keeps the last group ids so updateCount can repeat the request. All state
 * lives in fields of the enum singleton, and each call overwrites it.
 */
package com.syvero.net;

import android.support.v4.util.Pair;

import com.syvero.bean.TNPForumMainInfoOutPut;
import com.syvero.bean.TNPGroupLeverInput;
import com.syvero.bean.TNPGroupLeverOutput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.configs.LJConfig;
import com.syvero.forum.bean.TNPGetListGroupInput;
import com.syvero.forum.utils.TrendsModelUtil;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ModelListener;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxManager;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * @Description: 论坛列表信息请求工具类
 */
public enum LJRxForumListInfoUtils {
    THIS;

    /**
     * Argument map for the feed-provider route; replaced on each getUser call.
     */
    private Map<String, Object> params;
    private RxManager ljRxManager;
    private TNPGroupLeverInput input;
    /**
     * Raw list used both by getInfos(List) for request items and by the group-info callback for
     * card feed ids; each use assigns a fresh ArrayList.
     */
    private ArrayList list;
    private TNPGetListGroupInput.TNPGetGroupInput item;
    private TNPGetListGroupInput listGroupInput;
    private TNPGetGroupMemberCountInput form;
    /**
     * Group ids from the last getGroupMemberCount call, kept so updateCount can resend the same
     * request.
     */
    private ArrayList groupIds;
    private Map<String, Object> memberCountParams;

    public void getForumInfos(List<String> datas, String from) {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        // Null or empty input returns without any request, though the manager has already been
        // created.
        if (datas == null || datas.size() == 0) {
            return;
        }
        getInfos(datas, from);
        // Builds a comma-separated id string: ["11", "22"] prints as "[11, 22]", stripping the
        // brackets gives "11, 22", and removing spaces gives "11,22".
        String data=StringUtils.strip(datas.toString(),"[]").replace(" ","");
        getForumLevel(data, from);

    }

    private void getInfos(List<String> datas, final String from) {
        // Wraps each id into the batch request via getInfos(List), then unwraps the
        // metadata/payload pair as the other requests do.
        TNPAPI.getGroupInfos(getInfos(datas)).flatMap(new Func1<Pair<MetaBean, TNPForumMainInfoOutPut>, Observable<TNPForumMainInfoOutPut>>() {
            @Override
            public Observable<TNPForumMainInfoOutPut> call(Pair<MetaBean, TNPForumMainInfoOutPut> metaBeanTNPForumMainInfoOutPutPair) {
                return TrendsModelUtil.toObservable(metaBeanTNPForumMainInfoOutPutPair);
            }
        }).compose(RxTranser.<TNPForumMainInfoOutPut>io_main()).subscribe(new Observer<TNPForumMainInfoOutPut>() {
            @Override
            public void onCompleted() {

            }

            // Failures are dropped: nothing is posted and the follow-up member lookup never
            // starts.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TNPForumMainInfoOutPut forumMainForumInfo) {
                // A from value other than GROUPHOME or GROUPLIST posts nothing here, yet still
                // leads to getUser below.
                if (LJConfig.GROUPHOME.equals(from)) {
                    ljRxManager.post("GROUPINFO", forumMainForumInfo);
                } else if (LJConfig.GROUPLIST.equals(from)) {
                    ljRxManager.post("GROUPLISTINFO", forumMainForumInfo);
                }
                //循环获取用户信息
                if (forumMainForumInfo == null || forumMainForumInfo.getList() == null || forumMainForumInfo.getList().size() == 0) {
                    // The info was already posted, so an empty result still reaches subscribers;
                    // only the member lookup is skipped.
                    return;
                }
                // Collects each group's card feed id, in list order, for the feed lookup.
                list = new ArrayList<>();
                for (TNPForumMainInfoOutPut.TNPGroupOutput data : forumMainForumInfo.getList()) {
                    list.add(data.getCardFeedId());
                }
                getUser(list, from);
            }
        });
    }

    private IListener iListener;

    /**
     * Each call gets its own listener, so each result is routed by the source of its own call.
     */
    public void getUser(List<String> list, String from) {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        iListener = new IListener();
        iListener.setFrom(from);
        params = new HashMap<>();
        params.put("feedList", list);
        params.put("modelListener", iListener);
        params.put("isSort", false);
        // The route reports back only through the IListener placed in params; nothing is returned
        // here.
        AndroidRouter.open("toon", "feedProvider", "/obtainFeedList", params).call();
    }

    /**
     * An inner class so its callbacks can post through the enclosing singleton's ljRxManager; the
     * from value set before the request picks the tag.
     */
    public class IListener implements ModelListener<List<TNPFeed>> {
        public String from;

        public void setFrom(String from) {
            this.from = from;
        }

        @Override
        public void onSuccess(List<TNPFeed> tnpFeeds) {
            // Only this callback handles BREAKNEW, posting under "BREAKUSERINFOS"; any other
            // unmatched source is dropped.
            if (LJConfig.GROUPHOME.equals(from)) {
                ljRxManager.post("GROUPINFO", tnpFeeds);
            } else if (LJConfig.BREAKNEW.equals(from)) {
                ljRxManager.post("BREAKUSERINFOS", tnpFeeds);
            } else if (LJConfig.GROUPLIST.equals(from)) {
                ljRxManager.post("GROUPLISTINFO", tnpFeeds);
            }
        }

        /**
         * Failures are ignored, so a failed lookup posts nothing.
         */
        @Override
        public void onFail(int errorCode, String message) {

        }
    }

    /**
     * Builds the batch request with one item per id: ["11", "22"] becomes two items with feedId 11
     * and 22. It reassigns the shared list and item fields.
     */
    private TNPGetListGroupInput getInfos(List<String> datas) {
        listGroupInput = new TNPGetListGroupInput();
        list = new ArrayList<>();
        for (String groupId : datas) {
            item = new TNPGetListGroupInput.TNPGetGroupInput();
            item.setFeedId(groupId);
            list.add(item);
        }
        listGroupInput.setList(list);
        return listGroupInput;
    }

    private void getForumLevel(String groupIds, final String from) {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        // The level request takes the comma-separated id string and the current user id read from
        // SharedPreferencesUtil.
        input = new TNPGroupLeverInput();
        input.setForumIds(groupIds);
        input.setUserId(SharedPreferencesUtil.getInstance().getUserId());
        TNPAPI.getGroupLever(input).flatMap(new Func1<Pair<MetaBean, TNPGroupLeverOutput>, Observable<TNPGroupLeverOutput>>() {
            @Override
            public Observable<TNPGroupLeverOutput> call(Pair<MetaBean, TNPGroupLeverOutput> metaBeanTNPGroupLeverOutputPair) {
                return TrendsModelUtil.toObservable(metaBeanTNPGroupLeverOutputPair);
            }
        }).compose(RxTranser.<TNPGroupLeverOutput>io_main()).subscribe(new Observer<TNPGroupLeverOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TNPGroupLeverOutput tnpGroupLeverOutput) {
                // Only GROUPHOME and GROUPLIST are routed, so a BREAKNEW call gets no level
                // result.
                if (LJConfig.GROUPHOME.equals(from)) {
                    ljRxManager.post("GROUPINFO", tnpGroupLeverOutput);
                } else if (LJConfig.GROUPLIST.equals(from)) {
                    ljRxManager.post("GROUPLISTINFO", tnpGroupLeverOutput);
                }
            }
        });
    }

    /**
     * Only the village's group feed id is requested. A null page or missing village returns early
     * and leaves the previous groupIds in place, so updateCount still repeats the older request.
     */
    public void getGroupMemberCount(TNPHomePageOutput pageData) {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        if (pageData == null||pageData.getVillage()==null) {
            return;
        }
        groupIds = new ArrayList();
        groupIds.add(pageData.getVillage().groupFeedId);
        getGroupPersons(groupIds);
    }

    public void updateCount() {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        // Does nothing until getGroupMemberCount has stored ids.
        if (groupIds == null || groupIds.size() == 0) {
            return;
        }
        getGroupPersons(groupIds);
    }

    public void getGroupPersons(List<String> groupIds) {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        // Every result is posted under "GETGROUPPERSON" whoever the caller is; errors are ignored.
        getGroupPerson(groupIds).compose(RxTranser.<TNPGetGroupMemberCountOutput>io_main()).subscribe(new Observer<TNPGetGroupMemberCountOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TNPGetGroupMemberCountOutput tnpGetGroupMemberCountOutput) {
                ljRxManager.post("GETGROUPPERSON", tnpGetGroupMemberCountOutput);
            }
        });
    }

    /**
     * Asks the forum provider through AndroidRouter for a member-count Observable. The value from
     * getValue() is cast, so the route must return an Observable of TNPGetGroupMemberCountOutput;
     * status is fixed at "1".
     */
    private Observable<TNPGetGroupMemberCountOutput> getGroupPerson(List<String> datas) {
        form = new TNPGetGroupMemberCountInput();
        form.setList(datas);
        form.setStatus("1");
        memberCountParams = new HashMap<>();
        memberCountParams.put("inputForm", form);
        return (Observable<TNPGetGroupMemberCountOutput>) AndroidRouter.open("toon", "forumProvider", "/getGroupMemberCountRX", memberCountParams).getValue();
    }

    /**
     * Clears the shared manager that receives every post made by this class.
     */
    public void clear() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }
}
