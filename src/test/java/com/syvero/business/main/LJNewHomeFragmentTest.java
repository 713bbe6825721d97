/*
 * Checks the older home fragment in a bare FragmentActivity against ToonServer, on a 2000dp-tall
 * screen so the rows the tests read are laid out. Setup adds the fragment and waits for the first
 * page: four activities in row 4 and a title in row 1. The helpers read rows by adapter position,
 * collect the "/Main/index" request bodies and send 200dp drags to the pull layout for paging or
 * reload. The tests then cover paging up to the total page count, failure handling of both
 * indicators, and the screen each click starts.
 */
package com.syvero.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvero.business.cardtype.MoreCardTypeActivity;
import com.syvero.business.village.LJVillageActivity;
import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.forum.detail.ForumContentDetailActivity;
import com.syvero.stubs.server.ToonServer;
import com.syvero.toon.R;
import com.syvero.toon.Waits;
import com.syvero.utils.SpAPI;
import com.syvero.web.LJCommonWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J21: the older home hosted in a plain FragmentActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LJNewHomeFragmentTest {

    /**
     * Per-test server; the stop method shuts it down after destroying the host.
     */
    private ToonServer server;
    private ActivityController<FragmentActivity> controller;
    private LJNewHomeFragment fragment;

    /**
     * After the wait, the first page is bound: row 4's activity list holds 4 items and row 1 shows
     * a recommend title.
     */
    @Before
    public void show() throws Exception {
        server = ToonServer.start();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new LJNewHomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Waits.until(() -> activities() == 4 && !text(row(1), R.id.recommend_title).isEmpty());
    }

    @After
    public void stop() {
        controller.destroy();
        server.stop();
    }

    private View row(int position) {
        // Holders exist only for laid-out positions; the tall screen qualifier keeps rows 0 to 4
        // laid out.
        return fragment.getRc().findViewHolderForAdapterPosition(position).itemView;
    }

    private int activities() {
        // Returns -1 while row 4 has no holder, so the setup wait cannot mistake an unbound row
        // for a count.
        RecyclerView.ViewHolder row = fragment.getRc().findViewHolderForAdapterPosition(4);
        return row == null ? -1 : ((RecyclerView) row.itemView.findViewById(R.id.other_recycle)).getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        View view = row.findViewById(id);
        // A missing view reads as "", so waits can poll before the row is filled.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private List<JsonObject> homeRequests() {
        List<JsonObject> list = new ArrayList<>();
        // Iterates over a copy of server.requests, so requests added while looping cannot disturb
        // the loop.
        for (ToonServer.Request request : new ArrayList<>(server.requests)) {
            if (request.path.equals("/Main/index")) {
                list.add(request.body.getAsJsonObject());
            }
        }
        return list;
    }

    /** Scrolls to the end, drags the list up by 200dp and lets go, as a user asks for the next page. */
    private void pullUp() {
        // Scrolls far past the end so the list sits at its bottom, which makes the upward drag
        // count as a pull-up.
        fragment.getRc().scrollBy(0, 100000);
        View list = fragment.getRcParent();
        long t = SystemClock.uptimeMillis();
        // The drag is converted from dp to pixels; for example, at density 2 the finger moves 600
        // → 400 → 200.
        float y = 600, dy = 200 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y - dy / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y - dy, 0));
    }

    /** Drags the list down by 200dp from its top and lets go, as a user asks for a reload. */
    private void pullDown() {
        View list = fragment.getRcParent();
        long t = SystemClock.uptimeMillis();
        // Starts at y=100 with the list at its top, so the downward drag of 200dp counts as a
        // pull-down.
        float dy = 200 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    private Intent next() {
        // Idles first so starts posted by a click have run; returns null once no started activity
        // is left.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** First page (after the token exchange), pages up to totalPage and no further, then a chosen village reloads page 1. */
    @Test
    public void loadsPagesUpToTotalPage() throws Exception {
        // The first home request asks for page 1, four items a page, and toontype "112".
        JsonObject first = homeRequests().get(0);
        assertEquals(1, first.get("page").getAsInt());
        assertEquals(4, first.get("pageSize").getAsInt());
        assertEquals("112", first.get("toontype").getAsString());
        View village = ((RecyclerView) row(0).findViewById(R.id.community_recycle)).getChildAt(0);
        assertEquals("朝阳花园", text(village, R.id.community_title));
        assertEquals("成员 · 128", text(village, R.id.community_person));
        assertEquals("小区东门周六起封闭施工", text(row(1), R.id.recommend_title));

        // the second hot card tab chosen, then a page with one hot card only: its first tab shows
        ((RecyclerView) row(1).findViewById(R.id.h_recyclerview)).getChildAt(1).findViewById(R.id.back).performClick();
        // Removes the second topic type from the server data, so the next page carries one hot
        // card only.
        server.data.getAsJsonObject("classifies").getAsJsonArray("g_1001").remove(1);
        pullUp();
        // Page two appends one activity (4 → 5) and sends groupId g_1001; the hot card falls back
        // to its first tab's title.
        Waits.until(() -> activities() == 5);
        assertEquals("小区东门周六起封闭施工", text(row(1), R.id.recommend_title));
        JsonObject second = homeRequests().get(1);
        assertEquals(2, second.get("page").getAsInt());
        assertEquals("g_1001", second.get("groupId").getAsString());

        // The second page was the last one, so another pull-up sends no request: still 2.
        pullUp();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, homeRequests().size());

        // Delivers the village picker result under request code 2018; it reloads page 1 for
        // g_1002, which has one activity.
        fragment.onActivityResult(2018, Activity.RESULT_OK, new Intent().putExtra("groupId", "g_1002"));
        Waits.until(() -> activities() == 1);
        JsonObject chosen = homeRequests().get(2);
        assertEquals(1, chosen.get("page").getAsInt());
        assertEquals("g_1002", chosen.get("groupId").getAsString());
    }

    /** A page that fails ends the pull-up and is asked again; a failed token exchange or code ends the pull-down and the dialog. */
    @Test
    public void failuresEndTheIndicators() throws Exception {
        // Clearing the server's tokens makes the page 2 request fail; the wait checks that the
        // failed pull-up hid the footer.
        List<String> tokens = new ArrayList<>(server.tokens);
        server.tokens.clear();
        pullUp();
        ViewGroup layout = fragment.getRcParent();
        Waits.until(() -> homeRequests().size() == 2 && layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.GONE);
        server.tokens.addAll(tokens);
        pullUp();
        Waits.until(() -> activities() == 5);
        // The retry asks for page 2 again, not page 3.
        assertEquals(2, homeRequests().get(2).get("page").getAsInt());

        // An empty stored token makes the fragment exchange one first.
        SpAPI.THIS.setToken("");
        // put returns the previous handler, and the finally block puts it back, because PATHS is
        // static and shared by later tests.
        ToonServer.Handler exchange = ToonServer.PATHS.put("/Token/getToken", (in, s) -> {
            throw new ToonServer.Refused(ToonServer.BAD_INPUT, "exchange down");
        });
        try {
            // A new fragment replaces the old one so its load starts over with the empty token and
            // meets the refused exchange.
            fragment = new LJNewHomeFragment();
            controller.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            pullDown();
            Waits.until(() -> fragment.getRcParent().getChildAt(0).getVisibility() == View.GONE);
            // Both the pull-down header and the loading dialog end after the failed exchange.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ToonServer.PATHS.put("/Token/getToken", exchange);
        }
        // With the server stopped, a pull-down fails, and the wait checks that its header still
        // hides.
        server.stop();
        pullDown();
        Waits.until(() -> fragment.getRcParent().getChildAt(0).getVisibility() == View.GONE);
    }

    /** Banner (web page, rich detail), activity (app display), village switch and "more" card types. */
    @Test
    public void clicksReachTheirTargets() {
        // The banner's first child is its page container; page 0 opens a web page and page 1 a
        // rich content detail.
        ViewGroup pages = (ViewGroup) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = next();
        assertEquals(LJCommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://linju.example/banner1.html", web.getStringExtra("uri"));

        pages.getChildAt(1).performClick();
        Intent detail = next();
        assertEquals(ForumContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets its post and group through a serialized bean extra.
        ContentDetailAssistBean bean = (ContentDetailAssistBean) detail.getSerializableExtra(ContentDetailAssist.EXTRA_BEAN);
        assertEquals("p_2002", bean.getRssId());
        assertEquals("g_1001", bean.getGroupFeedId());

        ((RecyclerView) row(4).findViewById(R.id.other_recycle)).getChildAt(1).performClick();
        Intent app = next();
        assertEquals(LJCommonWebActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("http://linju.example/act2.html", app.getStringExtra("uri"));

        ((RecyclerView) row(0).findViewById(R.id.community_recycle)).getChildAt(0).findViewById(R.id.tv_change).performClick();
        Intent village = next();
        assertEquals(LJVillageActivity.class.getName(), village.getComponent().getClassName());
        assertEquals("g_1001", village.getStringExtra("groupId"));

        // "More" on the hot card row opens the card types for the current group.
        row(1).findViewById(R.id.rl_more).performClick();
        Intent cards = next();
        assertEquals(MoreCardTypeActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("g_1001", cards.getStringExtra("forumId"));
        // Each next() above consumed one start, so null here shows that no click started a second
        // screen.
        assertNull(next());
    }
}
