/*
 * Fetches pages of groups through TNPAPI and opens a group's forum main screen through the router.
 * It also keeps the groups loaded across pages so that their ids can be returned together.
 */
package com.syvero.business.moregroup;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.syvero.bean.TNPMoreGroupInput;
import com.syvero.bean.TNPMoreGroupOutput;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class LJMoreGroupModel extends LJMoreGroupContract.Model {
    private Map<String, Object> maps;
    private List<String> groupIds;
    /**
     * The only state kept between getGroupIds calls: page 1 replaces it, and later pages append to
     * it.
     */
    private  List<TNPMoreGroupOutput> tnpMoreGroupOutputs;

    @Override
    public Observable<List<TNPMoreGroupOutput>> getAllGroup(TNPMoreGroupInput input) {

        return TNPAPI.getMoreGroup(input)
                .flatMap(new Func1<Pair<MetaBean, List<TNPMoreGroupOutput>>, Observable<List<TNPMoreGroupOutput>>>() {
                    @Override
                    public Observable<List<TNPMoreGroupOutput>> call(Pair<MetaBean, List<TNPMoreGroupOutput>> pair) {
                        // The inherited toObservable turns each response pair into the group list
                        // observable that the presenter subscribes to.
                        return toObservable(pair).compose(RxTranser.<List<TNPMoreGroupOutput>>io_main());
                    }
                });
    }


    @Override
    public void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source) {
        maps = new HashMap<>();
        maps.put("activity", activity);
        maps.put("visitFeedId", visitFeedId);
        maps.put("forumId", forumId);
        maps.put("group_source", group_source);
        maps.put("requestCode", 111);

        // Opens the forum screen with request code 111, the caller's activity, feed id and forum
        // id, and the source label.
        AndroidRouter.open("toon", "forumFeedProvider", "/toForumMainActivity_1", maps).call();
    }

    @Override
    public List<String> getGroupIds(List<TNPMoreGroupOutput> outputs,int page) {
        // On page 1 the stored list is the caller's list itself, so appending later pages also
        // grows that list. For example, page 1 with 20 groups returns 20 ids, and a following page
        // 2 with 5 groups returns 25 ids with the first 20 in front.
        if (page == 1){
            tnpMoreGroupOutputs = outputs;
        }else {
            tnpMoreGroupOutputs.addAll(outputs);
        }
        // Each call builds a new id list, so lists returned by earlier calls do not change.
        groupIds = new ArrayList<>();
        for (TNPMoreGroupOutput groupBean : tnpMoreGroupOutputs) {
            groupIds.add(groupBean.group_id);
        }
        return groupIds;
    }

}
