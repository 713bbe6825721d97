/*
 * Implements the home page model. Each network method feeds the API's (meta, body) pair to the
 * inherited toObservable inside a flatMap and applies the io_main transformer to that inner
 * Observable. generateText builds a JSON plain text from a feed id and a user id and passes it to
 * the app model for encryption; the result comes back through the listener. getGroupIds and
 * getContentInfos flatten a home page response into id lists. toForumMain opens the forum screen
 * through the router with a parameter map. The fields hold the last built request, map or list,
 * and each call replaces them instead of adding to them.
 */
package com.syvero.business.newmain;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPHomePageInput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.configs.NetConfig;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.router.provider.app.TNPSecretKeyInput;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import syvero.com.app.model.AppModel;

public class LJHomePageModel extends LJHomePageContract.Model {
    /**
     * Replaced on every generateText call; it holds the last request sent for encryption.
     */
    private TNPSecretKeyInput input;
    private List<String> groupIds;
    private List<String> contentIds;
    private Map<String, Object> maps;
    /**
     * Rebuilt on each getText call; it holds the owner part of the last plain text.
     */
    private HashMap ownerMap;

    @Override
    public Observable<TNPHomePageOutput> loadData(TNPHomePageInput input) {
        // The transformer is applied to the inner Observable built from each response pair, not to
        // the getHomeData call itself.
        return TNPAPI.getHomeData(input).flatMap(new Func1<Pair<MetaBean, TNPHomePageOutput>, Observable<TNPHomePageOutput>>() {
            @Override
            public Observable<TNPHomePageOutput> call(Pair<MetaBean, TNPHomePageOutput> metaBeanTNPHomePageOutputPair) {
                return toObservable(metaBeanTNPHomePageOutputPair).compose(RxTranser.<TNPHomePageOutput>io_main());
            }
        });
    }

    @Override
    Observable<String> delPost(TNPDeleteInput input) {
        return TNPAPI.delpost(input).flatMap(new Func1<Pair<MetaBean, String>, Observable<String>>() {
            @Override
            public Observable<String> call(Pair<MetaBean, String> pair) {
                return toObservable(pair).compose(RxTranser.<String>io_main());
            }
        });
    }

    @Override
    public void generateText(String feedId, String userId, ToonModelListener<String> toonListener) {
        input = new TNPSecretKeyInput();
        input.setAppId(NetConfig.appId);
        // NetConfig.appId goes with the request, and the plain text is the JSON built by getText.
        input.setPlainText(getText(feedId,userId));
        // This method returns nothing: the cipher text or the error reaches the caller only
        // through toonListener.
        new AppModel().generateCypherText(input, toonListener);
    }



    @Override
    public Observable<TNPTokenOutput> getToken(TNPTokenInput input, Map<String, String> map) {
        return TNPAPI.getToken(input, map).flatMap(new Func1<Pair<MetaBean, TNPTokenOutput>, Observable<TNPTokenOutput>>() {
            @Override
            public Observable<TNPTokenOutput> call(Pair<MetaBean, TNPTokenOutput> metaBeanTNPTokenOutputPair) {
                return toObservable(metaBeanTNPTokenOutputPair).compose(RxTranser.<TNPTokenOutput>io_main());
            }
        });
    }

    @Override
    Observable<String> addPost(TNPAddCardInput input) {
        return TNPAPI.addpost(input).flatMap(new Func1<Pair<MetaBean, String>, Observable<String>>() {
            @Override
            public Observable<String> call(Pair<MetaBean, String> pair) {
                return toObservable(pair).compose(RxTranser.<String>io_main());
            }
        });
    }


    @Override
    void toForumMain(Activity context, String userId, String contentId, String source) {
        maps = new HashMap<>();
        maps.put("activity", context);
        maps.put("visitFeedId", userId);
        maps.put("forumId", contentId);
        maps.put("group_source", source);
        // Request code 111 travels in the map together with the calling activity, so a result for
        // this screen can be told apart by that code.
        maps.put("requestCode", 111);
        AndroidRouter.open("toon", "forumFeedProvider", "/toForumMainActivity_1", maps).call();
    }

    /**
     * feedId goes to visitor.feed_id and userId to visitor.user_id; owner fields are
     * always empty strings. HashMap gives no key order, so e.g.
     * {"frame":"sf","toon_type":"149","visitor":{...},"owner":{...}} may serialize in any order.
     */
    private String getText(String feedId, String userId) {
        // Gson writes the nested visitor and owner maps as nested JSON objects.
        HashMap map = new HashMap<>();
        HashMap visitorMap = new HashMap();
        visitorMap.put("feed_id", feedId);
        visitorMap.put("user_id", userId);
        map.put("visitor", visitorMap);
        ownerMap = new HashMap();
        ownerMap.put("feed_id", "");
        ownerMap.put("company_id", "");
        map.put("owner", ownerMap);
        map.put("frame", "sf");
        map.put("toon_type", NetConfig.ToonType);
        return new Gson().toJson(map);

    }


    @Override
    public List<String> getGroupIds(TNPHomePageOutput tnpHomePageOutput) {
        // A new list on each call, so a null or empty hot group yields an empty list, never null.
        groupIds = new ArrayList<>();
        // The checks short-circuit from left to right, so data is never read while getHotGroup()
        // is null.
        if (tnpHomePageOutput.getHotGroup() == null || tnpHomePageOutput.getHotGroup().data == null || tnpHomePageOutput.getHotGroup().data.size() == 0) {
            return groupIds;
        }
        for (TNPHomePageOutput.HotGroupBean.HotGroup hotGroup : tnpHomePageOutput.getHotGroup().data) {
            // Keeps response order and duplicates; a null group_id is added as null.
            groupIds.add(hotGroup.group_id);
        }
        return groupIds;
    }

    @Override
    public List<String> getContentInfos(TNPHomePageOutput tnpHomePageOutput) {
        // Same rule as getGroupIds: the result is always a new list and never null.
        contentIds = new ArrayList<>();
        if (tnpHomePageOutput.getCardModel() == null || tnpHomePageOutput.getCardModel().size() == 0) return contentIds;
        // Walks cards, then their data entries, then typeData, skipping any null or empty level.
        // For example, two entries with typeData of sizes 2 and 1 give three org ids, in that
        // order.
        for (TNPHomePageOutput.CardModelBean cardModelBean : tnpHomePageOutput.getCardModel()) {
            if (cardModelBean.data == null || cardModelBean.data.size() == 0) continue;
            for (TNPHomePageOutput.CardModelBean.CardModel cardModel : cardModelBean.data) {
                if (cardModel.typeData == null || cardModel.typeData.size() == 0) continue;
                for (TNPHomePageOutput.CardModelBean.CardModel.TypeDataBean typeData : cardModel.typeData) {
                    // org_id values are added as they are, so duplicates across cards stay in the
                    // list.
                    contentIds.add(typeData.org_id);

                }
            }

        }
        return contentIds;
    }


}
