/*
 * Implements the home model. The two network calls go through TNPAPI, and each response Pair is
 * unwrapped into an Observable that is switched onto io and main threads. It also builds a JSON
 * visitor text for AppModel to encrypt and routes to the forum screen. The fields input, maps and
 * ownerMap are overwritten on each call, so concurrent calls share them.
 */
package com.syvero.business.main;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.syvero.bean.TNPHomeInput;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.configs.NetConfig;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.router.provider.app.TNPSecretKeyInput;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import syvero.com.app.model.AppModel;

@NBSInstrumented
public class LJHomeModel extends LJHomeContract.Model {
    private TNPSecretKeyInput input;
    private Map<String, Object> maps;
    private HashMap ownerMap;

    @Override
    public Observable<TNPHomeOutput> loadData(TNPHomeInput input) {
        // Each Pair of meta and payload goes to the inherited toObservable, which gives an
        // Observable<TNPHomeOutput>; compose then applies the io_main thread switch.
        return TNPAPI.getHomeData(input).flatMap(new Func1<Pair<MetaBean, TNPHomeOutput>, Observable<TNPHomeOutput>>() {
            @Override
            public Observable<TNPHomeOutput> call(Pair<MetaBean, TNPHomeOutput> pair) {
                return toObservable(pair).compose(RxTranser.<TNPHomeOutput>io_main());
            }
        });
    }

    @Override
    public void generateText(String feedId, String userId, ToonModelListener<String> listener) {
        // The plain text is the JSON built by getText; AppModel reports the cipher result to the
        // listener.
        input = new TNPSecretKeyInput();
        input.setAppId(NetConfig.appId);
        input.setPlainText(getText(feedId, userId));
        new AppModel().generateCypherText(input,listener);
    }

    @Override
    public Observable<TNPTokenOutput> getToken(TNPTokenInput input, Map<String, String> headerMap) {
        // Unwraps the response the same way as loadData, with headerMap passed through to
        // TNPAPI.getToken.
        return TNPAPI.getToken(input, headerMap).flatMap(new Func1<Pair<MetaBean, TNPTokenOutput>, Observable<TNPTokenOutput>>() {
            @Override
            public Observable<TNPTokenOutput> call(Pair<MetaBean, TNPTokenOutput> pair) {
                return toObservable(pair).compose(RxTranser.<TNPTokenOutput>io_main());
            }
        });
    }
    @Override
    void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source) {
        // Router arguments travel in a map under fixed string keys, together with the request code
        // 111.
        maps = new HashMap<>();
        maps.put("activity", activity);
        maps.put("visitFeedId", visitFeedId);
        maps.put("forumId", forumId);
        maps.put("group_source", group_source);
        maps.put("requestCode", 111);
        // Targets scheme "toon", provider "forumFeedProvider" and path "/toForumMainActivity_1";
        // call() runs the route.
        AndroidRouter.open("toon", "forumFeedProvider", "/toForumMainActivity_1",maps).call();
    }

    private String getText(String feedId, String userId) {

        // Example: feedId "f1" and userId "u1" give visitor {feed_id:"f1", user_id:"u1"}, an owner
        // whose feed_id and company_id are empty strings, frame "sf" and toon_type "112". HashMap
        // does not fix the key order.
        HashMap params = new HashMap<>();
        HashMap visitor = new HashMap<>();
        visitor.put("feed_id", feedId);
        visitor.put("user_id", userId);
        params.put("visitor", visitor);
        ownerMap = new HashMap<>();
        ownerMap.put("feed_id", "");
        ownerMap.put("company_id", "");
        params.put("owner", ownerMap);
        params.put("frame", "sf");
        params.put("toon_type", "112");
        Gson gson = new Gson();
        // Serializes params through NBSGsonInstrumentation.toJson with the new Gson instance.
        return gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, params) : gson.toJson(params);
    }

}
