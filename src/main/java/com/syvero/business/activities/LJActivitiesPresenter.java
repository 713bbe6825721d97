/*
 * Drives the paged activity list. It asks the model for pages of six, merges them into one list
 * held by the adapter and ends the container's refresh or load-more state. addSome installs the
 * layout manager, the listeners that reset or advance the page, and a handler for the
 * JUMPACTIVITIES event. That handler reads a clicked activity's type and opens a web app, a native
 * app, a content detail page, the door screen, a forum or a chat. getActivities relies on the
 * input built in init.
 */
package com.syvero.business.activities;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.syvero.adapter.LJActivitiesAdapter;
import com.syvero.bean.TNPActivitiesInput;
import com.syvero.bean.TNPActivitiesOutput;
import com.syvero.configs.LJConfig;
import com.syvero.search.util.StringUtils;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.syvero.toon.common.utils.SysUtils;
import com.syvero.toon.message.moudle.MessageModel;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;
import com.solbeto.router.AndroidRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Action1;

public class LJActivitiesPresenter extends LJActivitiesContract.Presenter {
    /**
     * Page sent with the next request: it starts at 1, refresh sets it to 1, load-more raises it
     * and a failed load-more lowers it again.
     */
    protected int page = 1;
    private TNPActivitiesInput input;
    /**
     * One list is passed to the adapter; it is cleared or extended in place and handed to the
     * adapter again after each change.
     */
    protected List <TNPActivitiesOutput> oldData = new ArrayList <> ( );
    private LJActivitiesAdapter adapter;
    private Map<String,Object> maps;
    private OpenAppInfo info;
    /**
     * These fields hold values copied from the last clicked activity, and each JUMPACTIVITIES
     * event overwrites them.
     */
    private String Url,appId,contentId,type,talker,feedId,groupId,goGroupId;
    private TNPActivitiesOutput bean;
    private String json;
    private Map<String,Object> customMapping;
    private Map<String,Object> entity;
    @Override
    protected void init ( ) {
        input = new TNPActivitiesInput ( );
        input.page = page;
        // Every request from this presenter asks for six items.
        input.pageSize = 6;
    }

    @Override
    public void getActivities ( ) {
        // The current page is copied into the reused input on each call, so the page changes made
        // by the listeners take effect.
        input.page = page;
        mRxManager.add ( mModel.getAllActivities ( input ).subscribe ( new Observer <List <TNPActivitiesOutput>> ( ) {
            @Override
            public void onCompleted ( ) {

            }

            @Override
            public void onError ( Throwable e ) {
                // Every failure closes the loading dialog and ends whatever is running: a refresh
                // on page 1, otherwise a load-more.
                mView.dismissLoadingDialog ( );
                // Any exception thrown while updating the view is printed and goes no further.
                try {
                    if ( page == 1 ) {
                        mView.getRcParent ( ).finishRefresh ( );

                    } else {
                        mView.getRcParent ( ).finishLoad ( true );
                        // The failed page is asked again by the next load-more.
                        page--;
                    }

                }catch (Exception ee){
                    ee.printStackTrace ();
                }

            }

            @Override
            public void onNext ( List <TNPActivitiesOutput> tnpActivitiesOutputs ) {
                mView.dismissLoadingDialog ( );
                try {
                    // A null or empty list counts as no data.
                    if ( tnpActivitiesOutputs != null && tnpActivitiesOutputs.size ( ) != 0 ) {
                        // The first non-empty result creates the adapter and ends the refresh or
                        // load that asked for it.
                        if ( adapter == null ) {
                            if ( page == 1 ) {
                                mView.getRcParent ( ).finishRefresh ( );
                            } else {
                                mView.getRcParent ( ).finishLoad ( true );
                            }
                            oldData.clear ( );
                            oldData.addAll ( tnpActivitiesOutputs );
                            adapter = new LJActivitiesAdapter ( oldData );
                            mView.getRc ( ).setAdapter ( adapter );
                        } else if ( page == 1 ) {
                            // On refresh, the old rows are dropped and replaced by page 1.
                            oldData.clear ( );
                            mView.getRcParent ( ).finishRefresh ( );
                            oldData.addAll ( tnpActivitiesOutputs );
                            adapter.norifyData ( oldData );
                        } else {
                            mView.getRcParent ( ).finishLoad ( true );
                            // On load-more the new page is appended; for example, after pages 1
                            // and 2 of six items the list holds twelve.
                            oldData.addAll ( tnpActivitiesOutputs );
                            adapter.norifyData ( oldData );
                        }
                    } else {
                        // With no data, a refresh simply ends; a later page ends with
                        // finishLoad(false), unlike the true passed after data or an error.
                        if ( page == 1 ) {
                            mView.getRcParent ( ).finishRefresh ( );
                        } else {
                            mView.getRcParent ( ).finishLoad ( false );

                        }
                    }
                }catch (Exception ee){
                    ee.printStackTrace ();
                }

            }
        } ) );

    }

    @Override
    public void addSome ( ) {

        mView.getRc ( ).setItemAnimator ( new DefaultItemAnimator ( ) );
        mView.getRc ( ).setVerticalScrollBarEnabled ( true );
        // The grid has one span, vertical orientation and no reverse layout, so items show as
        // a single vertical column.
        mView.getRc ( ).setLayoutManager ( new GridLayoutManager ( mView.getContext ( ), 1, GridLayoutManager.VERTICAL, false ) );
        mView.getRcParent ( ).setRefreshListener ( new RefreshLoadLayout.EmptyRefreshListener ( ) {
            @Override
            public void onRefresh ( RefreshLoadLayout layout ) {
                super.onRefresh ( layout );
                // Refresh starts again at page 1 and turns load-more back on through
                // setHasMore(true).
                page = 1;
                mView.getRcParent ( ).setHasMore ( true );
                getActivities ( );

            }
        } );
        mView.getRcParent ( ).setLoadListener ( new RefreshLoadLayout.EmptyLoadListener ( ) {
            @Override
            public void onLoad ( RefreshLoadLayout layout ) {
                super.onLoad ( layout );

                // The page is increased before the fetch, so the request asks for the next page;
                // a failed fetch takes it back.
                page++;
                getActivities ( );

            }
        } );
        // The click handler is registered together with the list listeners.
        addRB();
    }

    private void addRB ( ) {
        mRxManager.on ( "JUMPACTIVITIES", new Action1 <Object> ( ) {
            @Override
            public void call ( Object o ) {
                // Events carrying any other object type are ignored.
                if(o instanceof TNPActivitiesOutput){
                    bean = ((TNPActivitiesOutput)o);
                    appId = bean.appid;
                    Url = bean.url;
                    contentId = bean.card_id;
                    type = bean.type;
                    talker = bean.group_chat_id;
                    // The feed id is the user's own, read from shared storage, not taken from the
                    // clicked item.
                    feedId = SpAPI.THIS.getFeedId ();
                    groupId = bean.groupid;
                    goGroupId = bean.go_group_id;
                    // A type outside "0" to "5" matches no case and does nothing.
                    switch ( type ) {
                        case "0":// App web
                            maps = new HashMap <> ( );
                            info = new OpenAppInfo ( );
                            info.url = Url;
                            maps.put ( "activity", mView.getContext () );
                            maps.put ( "info", info );
                            // The router opens the url as a web app only when StringUtils.isNull
                            // rejects the url.
                            if ( ! StringUtils.isNull ( Url ) ) {
                                AndroidRouter.open ( "toon", "appProvider", "/openAppDisplay", maps ).call ( );

                            }
                            break;
                        case "1"://App ,原生的应用程序
                            maps = new HashMap <> ( );
                            info = new OpenAppInfo ( );
                            // A native app gets the user's feed id, the group as the visited feed,
                            // and extra parameters: a map whose "poi" entry is the JSON text of a
                            // map holding the device id under "device_num".
                            info.appId = appId;
                            info.feedId = feedId;
                            info.beVisitFeedId = groupId;
                            info.url = Url;
                            customMapping = new HashMap <String, Object> ( );
                            entity = new HashMap <String, Object> ( );
                            customMapping.put ( "device_num", SysUtils.getDeviceId ( mView.getContext ( ) ) );
                            json = new Gson ( ).toJson ( customMapping );
                            info.hasExtraParams = true;
                            entity.put ( "poi", json );
                            info.entity = (Serializable) entity;
                            info.visitType = 1;
                            maps.put ( "activity", mView.getContext ( ) );
                            maps.put ( "info", info );
                            if ( ! StringUtils.isNull ( Url ) ) {
                                AndroidRouter.open ( "toon", "appProvider", "/openAppDisplay", maps ).call ( );

                            }
                            break;
                        case "2"://微社区
                            // A view event is recorded before the detail page opens, and the same
                            // contentId is passed to both content id setters.
                            LJBuriedPointUtil.groupContentSee (  groupId, LJConfig.GroupName,   contentId, "首页",  "", "" );

                            new IntentUtils.RichDetailBuilder ( mView.getContext () )
                                    .addFeedId ( feedId )
                                    .addContentIdTwo ( contentId )
                                    .addContentId ( contentId )
                                    .build ( );
                            break;
                        case "3"://门禁
                            // Opens the door screen and records the MobileOpen event.
                            MessageModel.getInstance ( ).openDoorGuardMainActivity ( mView.getContext () );
                            SensorsDataUtils.track("MobileOpen");
                            break;
                        case "4"://微论坛
                            // The view's context is cast to Activity, so it must be one.
                            mModel.toForumMain ( ( Activity ) mView.getContext (), feedId, goGroupId, "首页" );
                            break;
                        case "5":
                            maps = new HashMap <> ( );
                            maps.put ( "chatType", 53 );//chatMode默认值
                            maps.put ( "activity", mView.getContext () );
                            maps.put ( "myFeedId", feedId );
                            maps.put ( "talker", talker );
                            maps.put ( "backType", 1 );
                            // Opens a chat with the item's group chat id as the talker and the
                            // user's own feed id.
                            AndroidRouter.open ( "toon", "messageProvider", "/openChatActivity", maps ).call ( );

                            break;
                    }
                }

            }
        } );
    }

    @Override
    public void onDestroyPresenter ( ) {
        // Only defers to the base class; this presenter adds no cleanup of its own.
        super.onDestroyPresenter ( );
    }
}
