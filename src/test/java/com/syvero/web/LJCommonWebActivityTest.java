/*
 * Opens LJCommonWebActivity through the commonwebProvider and appProvider routes and drives its
 * page bridge, the WebToonNotify registered as the JavaScript interface "getNotification",
 * checking which screen or toast each message type leads to. started() takes the next intent the
 * application recorded, checks that it targets the web activity with the expected uri extra, and
 * builds the activity from it. web() pulls the TNBWebView out of the navigation bar view, which is
 * the content container's first child. A ToonServer runs for each test and holds the codes issued
 * for openHtml.
 */
package com.syvero.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.solbeto.router.AndroidRouter;
import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.stubs.server.ToonServer;
import com.syvero.toon.Waits;
import com.syvero.toon.mwap.view.TNBNavigationBarViewNew;
import com.syvero.toon.mwap.view.TNBWebView;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.trends.view.RichEditActivity;
import com.syvero.utils.SpAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LJCommonWebActivityTest {

    private static final String PAGE = "http://linju.example/h5/index.html";

    /**
     * Reassigned in start before every test and stopped in stop after it.
     */
    private ToonServer server;

    @Before
    public void start() throws Exception {
        server = ToonServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The web page the last route or bridge call started, created from the intent it was given. */
    private static LJCommonWebActivity started(String uri) {
        // getNextStartedActivity removes the intent from the recorded list, so each call to
        // started uses up one start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LJCommonWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uri, intent.getStringExtra("uri"));
        return Robolectric.buildActivity(LJCommonWebActivity.class, intent).setup().get();
    }

    private static TNBWebView web(Activity activity) {
        ViewGroup content = activity.findViewById(com.syvero.toon.R.id.content_container);
        return ((TNBNavigationBarViewNew) content.getChildAt(0)).getTnbWebView();
    }

    private static void back(Activity activity) {
        // Both down and up are sent so the activity sees a whole key press; idling then lets the
        // navigation it triggers finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J15: the route opens the page on the uri; the bridge reaches each target; back goes back. */
    @Test
    public void routeBridgeAndBack() throws Exception {
        // The bridge passes c_me on as the user's feed in the forum and post intents and in the
        // code's payload.
        SpAPI.THIS.setFeedId("c_me");
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", PAGE);
        AndroidRouter.open("toon", "commonwebProvider", "/openCommonWebActivities", params).call();
        LJCommonWebActivity activity = started(PAGE);
        TNBWebView web = web(activity);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // The test calls the same interface object that the page's script would reach.
        WebToonNotify bridge = (WebToonNotify) shadowOf(web).getJavascriptInterface("getNotification");

        bridge.getNotification("{\"type\":\"openMwap\",\"feedid\":\"c_42\"}");
        assertEquals("frame stand-in: open frame c_42 (visitor , back 首页)", ShadowToast.getTextOfLatestToast());

        bridge.getNotification("{\"type\":\"openNative\",\"subType\":\"forum\",\"groupFeedId\":\"g_1002\",\"classifyId\":7}");
        // The forum subType starts a RichEditActivity, or a subclass of it, with feed, group and
        // classify id as string extras; the number 7 arrives as "7".
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertTrue(RichEditActivity.class.isAssignableFrom(Class.forName(edit.getComponent().getClassName())));
        assertEquals("c_me g_1002 7", edit.getStringExtra("feedId") + " " + edit.getStringExtra("groupFeedId") + " " + edit.getStringExtra("classifyId"));

        bridge.getNotification("{\"type\":\"openNative\",\"subType\":\"post\",\"groupFeedId\":\"g_1002\",\"contentId\":\"r_5\"}");
        // The post subType starts for a result with request code 1000, carrying a bean whose
        // trendsId is the group feed and whose rssId is the content id.
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        ContentDetailAssistBean bean = (ContentDetailAssistBean) detail.intent.getSerializableExtra(ContentDetailAssist.EXTRA_BEAN);
        assertEquals(1000, detail.requestCode);
        assertEquals("c_me g_1002 r_5", bean.getFeedId() + " " + bean.getTrendsId() + " " + bean.getRssId());

        // Clearing the list means the peek below sees only what comes after it, so a start from
        // closeWindow would make the uri check fail.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bridge.getNotification("{\"type\":\"closeWindow\"}");
        bridge.getNotification("{\"type\":\"openHtml\",\"url\":\"http://news.example/next\"}"); // no code to another host
        bridge.getNotification("{\"type\":\"openHtml\",\"url\":\"http://linju.example/next\"}");
        // The code is fetched from the server in the background, so poll with peek, which leaves
        // the intent in place for started(uri).
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String uri = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("uri");
        assertTrue(uri, uri.startsWith("http://linju.example/next?code="));
        // The decoded code maps on the server to the JSON of the user's feed id; a size of 1 shows
        // that the other host caused no code to be issued.
        assertEquals("{\"feed_id\":\"c_me\"}", server.codes.get(URLDecoder.decode(uri.substring(uri.indexOf('=') + 1), "UTF-8")));
        assertEquals(1, server.codes.size());
        started(uri);

        // With two history entries, the first back moves within the page and the second, from the
        // first entry, finishes the activity.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory(PAGE + "#2"); // the page followed a link
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(PAGE + "#2", web.getUrl()); // only the back key goes back
        back(activity);
        assertEquals(PAGE, web.getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /** J5/J15: the app display route opens the web page on the app's url. */
    @Test
    public void appDisplayOpensTheWebPage() {
        OpenAppInfo info = new OpenAppInfo();
        // The app's url, query included, must reach the web page unchanged, both as the uri extra
        // and as the loaded url.
        info.url = PAGE + "?app=7";
        info.appId = "7";
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", Robolectric.buildActivity(Activity.class).setup().get());
        params.put("info", info);
        AndroidRouter.open("toon", "appProvider", "/openAppDisplay", params).call();
        assertEquals(PAGE + "?app=7", shadowOf(web(started(PAGE + "?app=7"))).getLastLoadedUrl());
    }
}
