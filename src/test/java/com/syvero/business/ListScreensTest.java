/*
 * Drives the village picker, app, talent, activity, group and card-type list screens under
 * Robolectric against a local ToonServer, checking rows, sent requests and what each tap opens or
 * returns. Before each test the server accepts token "t1" and the client is given the same token,
 * so loads succeed until a test removes it from server.tokens. The helpers open a screen with one
 * string extra and wait for the list adapter to reach an exact row count. They also scroll a row
 * into view before reading it, and send finger drags that ask for the next page (upward) or a
 * reload (downward). Request counts come from server.requests filtered by path.
 */
package com.syvero.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.business.activities.LJActivitiesActivity;
import com.syvero.business.cardtype.MoreCardTypeActivity;
import com.syvero.business.moreapp.LJMoreAppActivity;
import com.syvero.business.moregroup.LJMoreGroupActivity;
import com.syvero.business.talent.LJTalentActivity;
import com.syvero.business.village.LJVillageActivity;
import com.syvero.configs.LJConfig;
import com.syvero.configs.NetConfig;
import com.syvero.forum.content.view.GroupTopicTypeActivity;
import com.syvero.forum.view.LJForumMainChangeActivity;
import com.syvero.stubs.server.ToonServer;
import com.syvero.toon.R;
import com.syvero.toon.Waits;
import com.syvero.utils.SpAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The list screens J7-J12, opened as the home page opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Started fresh in start and stopped in stop, so no request log, token or data change carries
     * over between tests.
     */
    private ToonServer server;

    @Before
    public void start() throws Exception {
        // The client token matches the one the server holds; tests that remove "t1" from
        // server.tokens make the following requests fail.
        server = ToonServer.start();
        server.tokens.add("t1");
        NetConfig.Token = "t1";
        SpAPI.THIS.setFeedId("c_me");
    }

    @After
    public void stop() {
        // The location property is a JVM system property that outlives the test instance, so it is
        // cleared here to keep one test's location out of the next.
        server.stop();
        System.clearProperty("toon.location");
    }

    /**
     * setup() drives the activity through create, start and resume, so the screen's first load has
     * already been asked for when it returns.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView rows(Activity screen, final int count) throws Exception {
        // Every screen here keeps its list under the content view id from the com.solvotec.im
        // resources.
        return rows((RecyclerView) screen.findViewById(com.solvotec.im.R.id.id_content_view), count);
    }

    private static RecyclerView rows(final RecyclerView list, final int count) throws Exception {
        // Waits for an exact count, not a minimum, so each call also checks that no extra rows
        // came in; the null check covers the time before the adapter is set.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets layout bind a holder for the position;
        // without the idle, an off-screen row has no holder yet.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger dragged over the list from y to toY. */
    private static void drag(ViewGroup layout, float y, float toY) {
        // All events share one down time and x=100. The four moves step a quarter of the way each,
        // 10 ms apart; for example, 400 to 100 passes 325, 250, 175 and 100 (content pushed up),
        // while 100 to 400 pulls down.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y + (toY - y) * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
        // Flushes work the gesture posted, such as a load start or indicator change, before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long sent(String path) {
        // Counts every request so far to that path, including refused ones.
        return server.requests.stream().filter(r -> r.path.equals(path)).count();
    }

    /** J7: located (permission granted), the current village on top, a choice returns its groupId. */
    @Test
    public void villageChoiceReturnsItsGroupId() throws Exception {
        // Sets a fixed "lat,lng" location through the system property and grants coarse location
        // before the screen opens; the load body then carries lat 39.9962.
        System.setProperty("toon.location", "39.9962,116.4700");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LJVillageActivity screen = open(LJVillageActivity.class, "groupId", "g_1001");
        RecyclerView list = rows(screen, 3);
        // server.last() is the most recent request, here the village list load that filled the
        // three rows.
        ToonServer.Request request = server.last();
        assertEquals("39.9962", request.body.getAsJsonObject().get("lat").getAsString());
        assertEquals("朝阳花园", text(row(list, 0), R.id.tv_village));
        // The current village on top is labeled with village_current instead of a distance; the
        // others show a distance such as 0.0km.
        assertEquals(screen.getString(R.string.village_current), text(row(list, 0), R.id.tv_right_location));
        assertEquals("望京新城", text(row(list, 1), R.id.tv_village));
        assertEquals("0.0km", text(row(list, 1), R.id.tv_right_location));

        // Tapping a village that is not the current one finishes the picker with RESULT_OK and
        // that village's groupId.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("g_1002", shadow.getResultIntent().getStringExtra("groupId"));
    }

    /** J7: permission denied, the list loads without a location or distances; the current village closes the picker with no choice. */
    @Test
    public void villagesWithoutPermissionStillLoad() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LJVillageActivity screen = open(LJVillageActivity.class, "groupId", "g_1002");
        // With the permission denied, the screen asks for it on opening and sends no groupMap
        // request until the answer arrives.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        assertEquals(0, sent("/Group/groupMap"));
        // Answers the recorded request by hand with PERMISSION_DENIED for every permission asked,
        // as the system dialog would.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        RecyclerView list = rows(screen, 3);
        // Without a location, the load omits lat and the rows show an empty distance.
        assertFalse(server.last().body.getAsJsonObject().has("lat"));
        assertEquals("望京新城", text(row(list, 0), R.id.tv_village));
        assertEquals("", text(row(list, 1), R.id.tv_right_location));
        // Row 0 is the current village (g_1002, the one the picker was opened with); tapping it
        // closes the picker with RESULT_CANCELED and no choice.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /** J8 and paging: 20 apps, a pull-up appends page two, an empty page three ends loading; the door guard item. */
    @Test
    public void moreAppsPageAndOpen() throws Exception {
        LJMoreAppActivity screen = Robolectric.buildActivity(LJMoreAppActivity.class).setup().get();
        RecyclerView list = rows(screen, 20);
        ViewGroup layout = screen.findViewById(R.id.rc_villages);
        // Scrolling to the last of the 20 rows first makes the following upward drag read as a
        // request for the next page; page two adds 2 rows, giving 22.
        row(list, 19);
        drag(layout, 400, 100);
        rows(screen, 22);
        assertEquals("便民服务15", text(row(list, 21), R.id.app_name));
        drag(layout, 400, 100);
        // A third upward drag sends the third getList; its empty page ends paging, and the
        // layout's last child shows pull_no_more.
        Waits.until(() -> sent("/Applist/getList") == 3);
        TextView end = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        Waits.until(() -> end.isShown() && end.getText().toString().equals(screen.getString(R.string.pull_no_more)));
        // Once paging has ended, another upward drag sends nothing: still 3 requests and 22 rows.
        drag(layout, 400, 100);
        assertEquals(3, sent("/Applist/getList"));
        assertEquals(22, list.getAdapter().getItemCount());

        // Back at the top, a downward drag reloads page 1, which replaces the list instead of
        // appending: the 4th request asks for page 1 and the count returns to 20.
        row(list, 0);
        drag(layout, 100, 400);
        Waits.until(() -> sent("/Applist/getList") == 4 && list.getAdapter().getItemCount() == 20);
        assertEquals(1, server.last().body.getAsJsonObject().get("page").getAsInt());

        row(list, 4).performClick();
        // Row 4 is the door guard app; its toast is matched by prefix only.
        Waits.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("door guard stand-in"));
    }

    /** J9: a talent opens the profile frame stand-in for its card. */
    @Test
    public void talentOpensFrame() throws Exception {
        // The talent screen reads its title from the "name" extra; the name is checked with an id
        // from the syvero.com.app resources.
        LJTalentActivity screen = open(LJTalentActivity.class, "name", "社区达人");
        RecyclerView list = rows(screen, 20);
        assertEquals("陈师傅", text(row(list, 0), syvero.com.app.R.id.tv_name));
        row(list, 0).performClick();
        Waits.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("open frame c_401"));
    }

    /** J10: six activities a page; an activity of type 5 opens its group chat. */
    @Test
    public void activityOpensChat() throws Exception {
        LJActivitiesActivity screen = open(LJActivitiesActivity.class, "name", "社区活动");
        // Activities come six to a page; row 4 is an activity of type 5, which opens its group
        // chat.
        RecyclerView list = rows(screen, 6);
        assertEquals("广场舞比赛", text(row(list, 4), R.id.other_top));
        row(list, 4).performClick();
        Waits.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("chat stand-in"));
    }

    /** J11: the groups with their forum infos (name, members, level, owner); a group opens its forum main page. */
    @Test
    public void groupOpensForumMainPage() throws Exception {
        LJMoreGroupActivity screen = open(LJMoreGroupActivity.class, "name", "热门小组");
        final RecyclerView list = rows(screen, 20);
        // owners and levels come from two requests: wait for both
        Waits.until(() -> "群主李秀英".equals(text(row(list, 0), R.id.tv_username))
            && !text(row(list, 0), R.id.tv_lever).isEmpty());
        // Row 0's name, member count ("45人") and level "LV4" come from the forum infos and level
        // request the wait above covered.
        View first = row(list, 0);
        assertEquals("遛娃互助群", text(first, R.id.tv_groupname));
        assertEquals("45人", text(first, R.id.usernum));
        assertEquals("LV4", text(first, R.id.tv_lever));
        // rows scrolled to reuse the first rows' views: a group without a level shows none
        for (int i = 3; i < 20; i++) {
            assertEquals("", text(row(list, i), R.id.tv_lever));
        }

        // The row is fetched again after the scrolling loop, because the earlier view may now be
        // bound to another position.
        first = row(list, 0);
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap starts the forum main page with the group's forumId.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LJForumMainChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g_f01", next.getStringExtra("forumId"));
    }

    /**
     * J8-J11, when requests fail: after a failed first load a pull-down fills the list and ends; a page
     * that failed to load is asked again by the next pull-up.
     */
    @Test
    public void failedLoadsAreAskedAgain() throws Exception {
        // The four paging screens run the same failure sequence in turn inside one test.
        java.util.List<Class<? extends Activity>> screens = java.util.Arrays.asList(
            LJMoreAppActivity.class, LJTalentActivity.class, LJActivitiesActivity.class, LJMoreGroupActivity.class);
        // Parallel arrays by screen: pageSize is the rows on page one and all the rows after page
        // two; for example, the activity screen goes from 6 to 8.
        int[] pageSize = {20, 20, 6, 20}, all = {22, 22, 8, 22};
        for (int i = 0; i < screens.size(); i++) {
            // With "t1" removed, the first load is refused; the wait only checks that the loading
            // dialog has closed after the failure.
            server.tokens.remove("t1");
            Activity screen = open(screens.get(i), "name", "列表");
            Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            server.tokens.add("t1");
            // The drags go to the list's parent, the pull layout, whose first child is the
            // pull-down header and whose last child is the paging footer.
            ViewGroup layout = (ViewGroup) screen.findViewById(com.solvotec.im.R.id.id_content_view).getParent();
            drag(layout, 100, 400);
            RecyclerView list = rows(screen, pageSize[i]);
            // A hidden header means the pull-down indicator ended after the reload filled the
            // list.
            assertEquals(View.GONE, layout.getChildAt(0).getVisibility());

            // Page two is asked for with the token removed; the wait for a hidden footer shows the
            // failed pull-up ended.
            row(list, pageSize[i] - 1);
            server.tokens.remove("t1");
            drag(layout, 400, 100);
            View footer = layout.getChildAt(layout.getChildCount() - 1);
            Waits.until(() -> footer.getVisibility() == View.GONE);
            // With the token back, the next upward drag asks for the same page again and the list
            // reaches the full count.
            server.tokens.add("t1");
            drag(layout, 400, 100);
            rows(screen, all[i]);
        }
    }

    /** J12: the group's topic types; a pull-down shows one added meanwhile; a type opens its topic page. */
    @Test
    public void cardTypesReloadAndOpen() throws Exception {
        // The static group id and the forumId extra name the same group, which the topic page
        // later gets as groupFeedId.
        LJConfig.GroupId = "g_1001";
        MoreCardTypeActivity screen = open(MoreCardTypeActivity.class, "forumId", "g_1001");
        // This screen's list is inside getRcParent()'s refreshable view, so the RecyclerView
        // overload of rows is used.
        RecyclerView list = rows(screen.getRcParent().getRefreshableView(), 2);
        assertEquals("社区新闻", text(row(list, 0), R.id.card_type_name));
        // Adds a third topic type to the server data for g_1001; it can only appear through a
        // reload.
        com.google.gson.JsonObject added = new com.google.gson.JsonObject();
        added.addProperty("classifyId", "t_9");
        added.addProperty("classifyName", "失物招领");
        server.data.getAsJsonObject("classifies").getAsJsonArray("g_1001").add(added);
        drag(screen.getRcParent(), 100, 400);
        rows(list, 3);
        // a pull-down that fails ends too
        server.stop();
        // With the server stopped, the pull-down fails, and the wait checks that its header still
        // hides.
        drag(screen.getRcParent(), 100, 400);
        Waits.until(() -> screen.getRcParent().getChildAt(0).getVisibility() == View.GONE);

        // Row 2 is the type added before the reload; it opens the topic page with its classifyId
        // and the group.
        row(list, 2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupTopicTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t_9", next.getStringExtra("groupTypeId"));
        assertEquals("g_1001", next.getStringExtra("groupFeedId"));
    }
}
