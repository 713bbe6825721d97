/*
 * Works out which of the user's own cards the main screen acts as, and supplies the network and
 * router calls that act for it. The constructor picks a feed id from the user's cards, saves it to
 * shared preferences and reads the user id; later requests stamp both ids onto their inputs.
 * TNPAPI calls return a meta/payload pair that toObservable turns into a value or an RxError.
 * Adding a friend, joining a group, refreshing contacts and opening a display go through
 * AndroidRouter providers. With a null or empty card list, both ids stay empty strings.
 */
package com.syvero.toon.business.main.model;

import android.support.v4.util.Pair;

import com.syvero.bean.TNPFriendInput;
import com.syvero.bean.TNPFriendOutput;
import com.syvero.bean.TNPVersionOutput;
import com.syvero.configs.NetConfig;
import com.syvero.net.TNPAPI;
import com.syvero.search.util.StringUtils;
import com.syvero.toon.business.basicmodule.card.presenter.BasicProvider;
import com.syvero.toon.business.main.contract.MainFunctionContract;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.StringsUtils;
import com.syvero.toon.router.provider.contact.TNPAddFriendInput;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupAcceptJoinOutputForm;
import com.solbeto.router.AndroidRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class LJMainFunctionModel implements MainFunctionContract.Model {
    private String feedId = "";
    private String userId = "";
    private TNPFriendInput input;
    private Map<String, Object> friendParams;
    private Map<String, Object> groupParams;
    /**
     * The ids are read only here, so a model built before the user's cards are loaded keeps empty
     * ids for every later request.
     */
    public LJMainFunctionModel(){
        List<TNPFeed> allMyCards = BasicProvider.getInstance().getAllMyCards(true);
        if (allMyCards != null && allMyCards.size() > 0){
            feedId = getFeedId(allMyCards);
            SharedPreferencesUtil.getInstance().putWorkBenchCheckedFeedId(feedId);
            userId = SharedPreferencesUtil.getInstance().getUserId();
        }
    }

    @Override
    public String getUserId() {
        // The preferences lookup may hand back null, so callers always get a string.
        return userId == null ? "" : userId;
    }

    @Override
    public Observable<TNPFriendOutput> getFriend() {
        // The input field is replaced on every call, so it only holds the most recent request.
        input = new TNPFriendInput();
        input.toontype = NetConfig.ToonType;
        input.userid = userId;
        input.feedid = feedId;
        // flatMap unwraps the response pair, so a non-zero meta code reaches subscribers as
        // onError instead of a value.
        return TNPAPI.getFriend(input).flatMap(new Func1<Pair<MetaBean,TNPFriendOutput>, Observable<TNPFriendOutput>>() {
                    @Override
                    public Observable<TNPFriendOutput> call(Pair<MetaBean, TNPFriendOutput> pair) {
                         return toObservable(pair);
                    }
                });
    }

    @Override
    public Observable<Object> addFriend(TNPAddFriendInput input) {
        // The caller's input object is changed in place and keeps these values after the call.
        // Setters that run after the put still reach the provider, because the map holds the same
        // object.
        friendParams = new HashMap<>();
        input.setFeedId(feedId);
        input.setAddComment("11");
        friendParams.put("input", input);
        input.setFriendTitle("11");
        input.setFromWhere(4);
        input.setIfInitiative(0);
        return  (Observable<Object>) AndroidRouter.open("toon", "contactProvider", "/addFriend", friendParams).getValue();
    }

    @Override
    public Observable<TNPVersionOutput> checkVersion() {
       return TNPAPI.checkVersion().flatMap(new Func1<Pair<MetaBean, TNPVersionOutput>, Observable<TNPVersionOutput>>() {
            @Override
            public Observable<TNPVersionOutput> call(Pair<MetaBean, TNPVersionOutput> pair) {
               return toObservable(pair);
            }
        });
    }


    @Override
    public Observable<TNPGroupAcceptJoinOutputForm> addGroup(TNPApplyJoinGroupInputForm input) {
        groupParams = new HashMap<>();
        input.setCardFeedId(feedId);
        // The user id is parsed as a long only when it is not empty; a non-numeric value makes
        // Long.parseLong throw before any request is built.
        if (!StringsUtils.isNull(userId)) {
            input.setCardUserId(Long.parseLong(userId));
        }
        input.setEnrollType("0");
        input.setCardName("friendc_1655000460");
        input.setGroupMemberTag("111");
        input.setApplyContent("111");

        groupParams.put("input", input);
        return (Observable<TNPGroupAcceptJoinOutputForm>) AndroidRouter.open("toon", "forumProvider", "/applyJoinGroupRX", groupParams).getValue();

    }

    @Override
    public void updateAllContactFeed() {
        AndroidRouter.open("toon", "contactProvider", "/updateAllContactFeed").call();

    }

    @Override
    public String getFeedId() {
        return feedId;
    }

    @Override
    public void openWeb(String url, Map params) {
        // The url only decides whether the provider is opened; the provider receives only params.
        if (!StringUtils.isNull(url) ){
            AndroidRouter.open("toon", "appProvider", "/openAppDisplay", params).call();
        }
    }

    /**
     * Example: a null meta gives an error built as (-1, -1); code 0 gives just(pair.second); code
     * 5 gives an error built as (1, 5, message).
     */
    private <T> Observable<T> toObservable(Pair<MetaBean, T> pair) {
        return pair.first == null
                ? Observable.error(RxError.create(-1, -1))
                : pair.first.getCode() == 0
                ? Observable.just(pair.second)
                : Observable.error(RxError.create(1, pair.first.getCode(),
                pair.first.getMessage()));
    }

    /**
     * Example: for feeds s_1, s_2, c_9, s_3 the result becomes s_1, then s_2, then c_9, and the
     * loop stops. For s_1, s_2 it ends as s_2, and with no match it stays empty.
     */
    public String getFeedId(List<TNPFeed> allMyCards ) {
        String chosenFeedId = "";
        // a "c_" feed wins; otherwise the last "s_" feed is used
        for (TNPFeed feed :allMyCards){
            String feedId = feed.getFeedId();
            if (feedId.contains("c_")) {
                chosenFeedId = feedId;
                break;
            }
            if (feed.getFeedId().contains("s_")){
                chosenFeedId = feedId;
            }
        }
        return chosenFeedId;
    }
}
