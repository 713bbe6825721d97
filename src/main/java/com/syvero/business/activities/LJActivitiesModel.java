/*
 * Fetches pages of activities and opens a forum screen through the router. A fetch takes the API's
 * pair of metadata and list and flattens it with the base model's toObservable into an observable
 * of the list alone. The io_main transformer is then applied to that result before the presenter
 * subscribes.
 */
package com.syvero.business.activities;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.syvero.bean.TNPActivitiesInput;
import com.syvero.bean.TNPActivitiesOutput;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class LJActivitiesModel extends LJActivitiesContract.Model {

    private Map<String, Object> maps;
    @Override
    public Observable <List <TNPActivitiesOutput>> getAllActivities ( TNPActivitiesInput input ) {
        return TNPAPI.getAllActivities ( input ).flatMap (
                new Func1 <Pair <MetaBean, List <TNPActivitiesOutput>>, Observable <List <TNPActivitiesOutput>>> ( ) {
                    @Override
                    public Observable <List <TNPActivitiesOutput>> call ( Pair <MetaBean, List <TNPActivitiesOutput>> pair ) {
                        return toObservable ( pair ).compose ( RxTranser.io_main ( ) );
                    }
                } );
    }

    @Override
    public void toForumMain ( Activity activity, String visitFeedId, String forumId, String group_source ) {
        // Each call builds a new map and replaces the field, so entries from an earlier call are
        // not carried over.
        maps = new HashMap <> ( );
        maps.put ( "activity", activity );
        maps.put ( "visitFeedId", visitFeedId );
        maps.put ( "forumId", forumId );
        maps.put ( "group_source", group_source );
        // The fixed request code 111 travels to the router target along with the context and ids.
        maps.put("requestCode",111);
         AndroidRouter.open ( "toon", "forumFeedProvider", "/toForumMainActivity_1", maps ).call ( );

    }
}
