/*
 * A web activity that exposes a WebToonNotify to page script under the name getNotification and
 * turns its messages into navigation. Messages open a frame page, a forum route or an
 * IntentUtils.RichDetailBuilder screen, or another page on the app's own host through
 * WebUtils.openWeb. The back key first walks back through the web view's history.
 */
package com.syvero.web;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.syvero.configs.NetConfig;
import com.syvero.toon.apps.view.CommonWebActivity;
import com.syvero.toon.mwap.view.TNBNavigationBarViewNew;
import com.syvero.toon.mwap.view.TNBWebView;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.SpAPI;
import com.solbeto.router.AndroidRouter;

import java.util.HashMap;

public class LJCommonWebActivity extends CommonWebActivity {

    private String mMyFeedId;
    private TNBWebView tnbWebView;
    private IntentUtils.RichDetailBuilder builder;


    @Override
    public View onCreateContentView() {
        View view = super.onCreateContentView();
        // This assumes the base content view is a TNBNavigationBarViewNew; any other type throws
        // ClassCastException here.
        tnbWebView = ((TNBNavigationBarViewNew)view).getTnbWebView();
        // Read once here for openMWap and openHtml, while openNative reads the feed id again on
        // each call.
        mMyFeedId = SpAPI.THIS.getFeedId();
        WebToonNotify toonNotify = new WebToonNotify();
        toonNotify.setNotifyCallBackListener(new NotifyCallBackListener() {

            @Override
            public void openMWap(NotifyCallback notifyCallback) {
                WebUtils.openMWap(LJCommonWebActivity.this, notifyCallback.getFeedid(), mMyFeedId);
            }

            @Override
            public void openNative(NotifyCallback notifyCallback) {
                String feedId = SpAPI.THIS.getFeedId();
                // Switching on a null String throws, so a missing subType is skipped. Subtypes
                // other than forum and post do nothing.
                if (notifyCallback.getSubType() != null) {
                    switch (notifyCallback.getSubType()) {
                        case "forum":
                            try {
                                // The params field gets a new map on each forum request. Any
                                // exception from the router is printed and the page stays as it
                                // is.
                                params = new HashMap<>();
                                //入参（1，当前H5页面，2，自己的feedId，3，群圈子的feedId，4圈子分类Id，）
                                params.put("activity", LJCommonWebActivity.this);
                                params.put("feedId", feedId);
                                params.put("groupFeedId", notifyCallback.getGroupFeedId());
                                params.put("mClassifyId", notifyCallback.getClassifyId() + "");
                                AndroidRouter.open("toon", "forumContentProvider", "/openForumRichEditActivity", params).call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "post":
                            // groupFeedId and contentId go into the builder only when they are
                            // non-null, and the current feed id is always added before build().
                            builder=new IntentUtils.RichDetailBuilder(LJCommonWebActivity.this);
                            if (notifyCallback.getGroupFeedId() != null) {
                                builder.addContentIdTwo(notifyCallback.getGroupFeedId());
                            }
                            if(notifyCallback.getContentId() != null){
                                builder.addContentId(notifyCallback.getContentId());
                            }
                            builder.addFeedId(feedId);
                            builder.build();
                            break;
                    }
                }

            }

            @Override
            public void openHtml(NotifyCallback notifyCallback) {
                // The user's code goes only to the app's own host.
                if(!TextUtils.isEmpty(notifyCallback.getUrl()) && Uri.parse(NetConfig.HOST).getHost().equalsIgnoreCase(Uri.parse(notifyCallback.getUrl()).getHost())){
                    // Reached only for a non-empty url whose host equals NetConfig.HOST's host,
                    // ignoring case. A url without a host yields null, which equalsIgnoreCase
                    // rejects.
                    WebUtils.openWeb(notifyCallback.getUrl(), mMyFeedId);
                }
            }

            // Messages of an unrecognised type arrive here and are ignored.
            @Override
            public void handleNotify(NotifyCallback notifyCallback) {

            }

            // WebToonNotify never calls this overload.
            @Override
            public void openMWap(String s) {
            }
        });

        //添加js接口
        tnbWebView.addJavascriptInterface(toonNotify, "getNotification");
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private HashMap<String, Object> params;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写onKeyDown，当浏览网页，按返回键时依然可以后退
        boolean isOnKey = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && tnbWebView.canGoBack()) {
            tnbWebView.goBack();
            isOnKey = true;
        } else {
            // Other keys, or back with no web history, get the base activity's handling and its
            // result.
            isOnKey = super.onKeyDown(keyCode, event);
        }
        return isOnKey;
    }
}
