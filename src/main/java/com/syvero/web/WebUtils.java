/*
 * Opens screens requested from web pages. openMWap asks the router for a frame page for the
 * visited feed. openWeb has AppModel encrypt a JSON holding the caller's feed id, appends the
 * result as a code parameter and starts LJCommonWebActivity with that url. Each call overwrites
 * the static intent and input fields.
 */
package com.syvero.web;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.syvero.toon.common.base.ToonApplication;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.router.provider.app.TNPSecretKeyInput;
import com.solbeto.router.AndroidRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import syvero.com.app.model.AppModel;

public class WebUtils {

    private static Intent intent;
    private static TNPSecretKeyInput input;

    public static void openMWap (FragmentActivity activity, String beVisitFeedId, String myFeedId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", activity);
        params.put("visitFeedId", "");
        params.put("beVisitFeedId", beVisitFeedId);
        params.put("backTitle", "首页");
        // The toon scheme, frameProvider and the /openFrame path select the route, and call()
        // invokes it with these params.
        AndroidRouter.open("toon", "frameProvider", "/openFrame", params).call();
    }

    // Encrypts the feed info and opens the url with the resulting code appended
    public static void openWeb(final String url, final String myFeedId) {
        // The plain text is getText's JSON of the feed id.
        input = new TNPSecretKeyInput();
        input.setPlainText(getText(myFeedId));
        // The cipher text arrives later in onSuccess. onFail does nothing, so no page opens when
        // encryption fails.
        new AppModel().generateCypherText(input, new ToonModelListener<String>() {
            @Override
            public void onSuccess(MetaBean metaBean, String code) {
                String loadUrl = null;
                try {
                    // A url like page?a=1 gets &code=X appended, while page gets ?code=X.
                    // URLEncoder escapes the code for use in a query string.
                    if (url.contains("?")) {
                        loadUrl = url + "&code=" + URLEncoder.encode(code, "UTF-8");
                    } else {
                        loadUrl = url + "?code=" + URLEncoder.encode(code, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent = new Intent(ToonApplication.getInstance().getApplicationContext(), LJCommonWebActivity.class);
                intent.putExtra("uri", loadUrl);
                // Starting an activity from the application context, which has no task of its own,
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", "");
                ToonApplication.getInstance().getApplicationContext().startActivity(intent);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }

    private static String getText(String feedId) {
        // For feed id f1 this yields {"feed_id":"f1"}.
        Map<String, String> feedMap = new HashMap<>();
        feedMap.put("feed_id", feedId);
        return new Gson().toJson(feedMap);
    }
}
