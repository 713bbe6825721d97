/*
 * Fetches the all-apps list through TNPAPI and opens a forum main page through the router.
 * getMoreApp turns each meta/list pair that the API emits into a list stream, and toForumMain
 * packs its arguments into a map and fires a router call.
 */
package com.syvero.business.moreapp;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.syvero.bean.TNPMoreAppInput;
import com.syvero.bean.TNPMoreAppOutput;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class LJMoreAppModel extends LJMoreAppContract.Model {
    private Map<String, Object> maps;

    @Override
    public Observable<List<TNPMoreAppOutput>> getMoreApp(TNPMoreAppInput tnpMoreAppInput) {
        return TNPAPI.getMoreApp(tnpMoreAppInput).flatMap(new Func1<Pair<MetaBean, List<TNPMoreAppOutput>>, Observable<List<TNPMoreAppOutput>>>() {
            @Override
            public Observable<List<TNPMoreAppOutput>> call(Pair<MetaBean, List<TNPMoreAppOutput>> pair) {
                // The RxTranser transformer is applied to each inner stream built by toObservable,
                // not to the outer TNPAPI call.
                return toObservable(pair).compose(RxTranser.<List<TNPMoreAppOutput>>io_main());
            }
        });
    }

    @Override
    public void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source) {
        // maps is replaced with a new map on every call, so each router call gets its own
        // arguments; requestCode is always 111.
        maps = new HashMap<>();
        maps.put("activity", activity);
        maps.put("visitFeedId", visitFeedId);
        maps.put("forumId", forumId);
        maps.put("group_source", group_source);
        maps.put("requestCode", 111);
        AndroidRouter.open("toon", "forumFeedProvider", "/toForumMainActivity_1", maps).call();
    }
}
