/*
 * Checks the home tab fragment under Robolectric against ToonServer, on a 480x4000dp screen so
 * every row is shown at once. Each test sets a user id and feed id, then opens the fragment in a
 * FragmentActivity and waits until the listed texts are on screen. The helpers walk the view tree
 * to find shown texts and tap the nearest clickable parent, take the next started activity and
 * check its class, and read requests and stored posts from the server. The tests cover the load
 * and token exchange, failures that show the empty view, each tap target, village switching and
 * the add and delete post broadcasts.
 */
package com.syvero.business.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvero.bean.LJContentPublishEvent;
import com.syvero.business.activities.LJActivitiesActivity;
import com.syvero.business.moreapp.LJMoreAppActivity;
import com.syvero.business.moregroup.LJMoreGroupActivity;
import com.syvero.business.talent.LJTalentActivity;
import com.syvero.business.village.LJVillageActivity;
import com.syvero.configs.LJConfig;
import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.content.view.GroupTopicTypeActivity;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.forum.detail.ForumContentDetailActivity;
import com.syvero.forum.view.LJForumMainChangeActivity;
import com.syvero.stubs.server.ToonServer;
import com.syvero.toon.R;
import com.syvero.toon.Waits;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.utils.SpAPI;
import com.syvero.web.LJCommonWebActivity;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home tab (J4-J6) in a plain host, against the backend stand-in; the screen is tall enough for every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class LJHomePageFragmentTest {

    /**
     * Host is assigned by open or by a test itself; the stop method pauses, stops and destroys it.
     */
    private ToonServer server;
    private ActivityController<FragmentActivity> host;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        server = ToonServer.start();
        SharedPreferencesUtil.getInstance().putString(SharedPreferencesUtil.USER_ID, "u_201");
        SpAPI.THIS.setFeedId("c_201");
        // currentPositionMap is static and holds the chosen break news tab, so it is cleared to
        // keep a tab from another test out of this one.
        LJConfig.currentPositionMap.clear();
    }

    @After
    public void stop() {
        host.pause().stop().destroy();
        server.stop();
    }

    /**
     * Passing no texts only waits until every text given is on screen, which is trivially true at
     * once.
     */
    private void open(String... loaded) throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LJHomePageFragment()).commitNow();
        seen(loaded);
    }

    /** Waits until every text is on screen. */
    private void seen(String... texts) throws Exception {
        // Recollects every shown text on each poll, so the wait ends only when all the given texts
        // are visible together.
        Waits.until(() -> {
            List<String> all = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), all);
            for (String t : texts) {
                if (!all.contains(t)) {
                    return false;
                }
            }
            return true;
        });
    }

    private static void texts(View v, List<String> out) {
        // isShown() skips views in hidden or gone parents, so off-screen sections do not count.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first shown TextView with that text (and that id unless View.NO_ID). */
    private static View find(View v, String text, int id) {
        // Depth-first, so the first match in child order wins; id View.NO_ID accepts any id.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()) && (id == View.NO_ID || v.getId() == id)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing text: the nearest view up from it that takes clicks. */
    private void tap(String text) {
        View v = find(activity.getWindow().getDecorView(), text, View.NO_ID);
        // The text view itself often has no listener; the click is handled by a row or card
        // container above it.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "more" of the section whose header shows title. */
    private void more(String title) {
        ((View) find(activity.getWindow().getDecorView(), title, R.id.tv_left).getParent()).findViewById(R.id.rl_tohelptalent).performClick();
        // The "more" view is a sibling of the section header title, found through their shared
        // parent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started(Class<? extends Activity> screen) {
        // Each call takes the next started activity in order, so calls must follow the taps that
        // started them.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ContentDetailAssistBean detail() {
        return (ContentDetailAssistBean) started(ForumContentDetailActivity.class).getSerializableExtra(ContentDetailAssist.EXTRA_BEAN);
    }

    private List<ToonServer.Request> sent(String path) {
        List<ToonServer.Request> out = new ArrayList<>();
        for (ToonServer.Request r : new ArrayList<>(server.requests)) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject post(String id) {
        // Returns null once the post is gone from server data, which the delete test waits for.
        return ToonServer.find(server.data.getAsJsonArray("posts"), "id", id);
    }

    /** J4: token exchange, the sections, counts, forum infos and levels, content infos and likers; pull-down reloads the same group. */
    @Test
    public void loadFillsTheRowsAndPullDownReloads() throws Exception {
        // open waits for the village, apps, chat, talent, news tabs, likers, hot groups and their
        // levels and owners to all show.
        open("朝阳花园", "朝阳区 建国路88号", "成员 · 128", "更多应用", "业主群聊", "陈师傅", "维修", "社区新闻", "二手闲置",
                "小区东门周六起封闭施工", "等4位邻居点赞", "356 人浏览", "自家种的有机蔬菜", "刘洋", "亲子运动会", "本周末 社区广场",
                "共22个小组", "遛娃互助群", "LV4", "群主李秀英", "45人");
        // Without a stored token there is one exchange, and the token the client stores is the
        // server's.
        assertEquals(1, sent("/Token/getToken").size());
        assertEquals(server.tokens.iterator().next(), SpAPI.THIS.getToken());
        // The first index load has an empty body: no group yet.
        assertEquals("{}", sent("/Main/index").get(0).body.toString());
        // the likers of the three posts (4 + 3 + 1 ids) are asked for once each
        boolean likersOnce = false;
        for (ToonServer.Request r : sent("/feed/obtainFeedList")) {
            JsonArray ids = r.body.getAsJsonObject().getAsJsonArray("feedList");
            Set<String> distinct = new HashSet<>();
            ids.forEach(id -> distinct.add(id.getAsString()));
            // A request counts only if it has exactly 4 ids matching the 4 likers; the 4 + 3 + 1 =
            // 8 liker ids are merged to 4 distinct ones before asking.
            likersOnce |= ids.size() == 4 && distinct.equals(new HashSet<>(Arrays.asList("c_202", "c_204", "c_205", "c_206")));
        }
        assertTrue(likersOnce);

        View list = activity.findViewById(R.id.home_page_list);
        long t = SystemClock.uptimeMillis();
        // A downward drag from y=100 to 500 on the list starts a reload.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        Waits.until(() -> sent("/Main/index").size() == 2);
        // The reload names the group the first load returned and needs no second exchange.
        assertEquals("{\"groupId\":\"g_1001\"}", sent("/Main/index").get(1).body.toString());
        assertEquals(1, sent("/Token/getToken").size());
    }

    /** J4: with a stored token no exchange; a refused load shows the empty view, and tapping it loads again. */
    @Test
    public void failedLoadShowsTheEmptyViewAndATapRetries() throws Exception {
        // The stored token is unknown to the server, so the load is refused without an exchange,
        // because one is only made when no token is stored.
        SpAPI.THIS.setToken("t_stored");
        open();
        View empty = activity.findViewById(R.id.emptyview);
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.home_page_list).getVisibility());
        assertTrue(sent("/Token/getToken").isEmpty());

        // Once the server knows the token, tapping the empty view loads again and hides it; the
        // retry is the second index request.
        server.tokens.add("t_stored");
        empty.performClick();
        seen("朝阳花园");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, sent("/Main/index").size());
    }

    /** J4: without a token and without the backend the exchange fails: the empty view shows. */
    @Test
    public void failedExchangeShowsTheEmptyView() throws Exception {
        // With the server stopped before opening, the token exchange fails and the empty view
        // shows.
        server.stop();
        open();
        View empty = activity.findViewById(R.id.emptyview);
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);
    }

    /** J5: one tap per kind of target. */
    @Test
    public void tapsReachTheirTargets() throws Exception {
        // Each tap is followed by the check of what it started or the toast it showed, in that
        // order.
        open("业主群聊", "群主张伟", "等4位邻居点赞");
        tap("更多应用");
        started(LJMoreAppActivity.class);
        tap("社区公告");
        assertEquals("http://linju.example/notice.html", started(LJCommonWebActivity.class).getStringExtra("uri"));
        tap("社区义诊");
        assertEquals("http://linju.example/act2.html", started(LJCommonWebActivity.class).getStringExtra("uri"));
        tap("邻里头条");
        ContentDetailAssistBean bean = detail();
        assertEquals("c_201", bean.getFeedId());
        assertEquals("p_2001", bean.getRssId());
        tap("智能门禁");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("door guard stand-in"));
        tap("邻里论坛");
        Intent forum = started(LJForumMainChangeActivity.class);
        assertEquals("g_f01", forum.getStringExtra("forumId"));
        assertEquals("c_201", forum.getStringExtra("visitFeedId"));
        tap("业主群聊");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("chat stand-in: open chat chat_1001 (chatType 53, myFeedId c_201"));
        tap("朝阳花园");
        assertEquals("g_1001", started(LJForumMainChangeActivity.class).getStringExtra("forumId"));
        tap("夜跑俱乐部");
        assertEquals("g_f02", started(LJForumMainChangeActivity.class).getStringExtra("forumId"));
        tap("陈师傅");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("frame stand-in: open frame c_401"));
        tap("自家种的有机蔬菜");
        assertEquals("p_2003", detail().getRssId());
        // The banner's first child is its ViewPager; idling 5 seconds lets auto-play move it to
        // item 1 before that page is tapped.
        ViewPager banner = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner.getCurrentItem());
        banner.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("p_2002", detail().getRssId());

        // Each section's "more" opens its list screen with the section title as the "name" extra.
        more("社区达人");
        assertEquals("社区达人", started(LJTalentActivity.class).getStringExtra("name"));
        more("邻里活动");
        assertEquals("邻里活动", started(LJActivitiesActivity.class).getStringExtra("name"));
        more("热门圈子");
        assertEquals("热门圈子", started(LJMoreGroupActivity.class).getStringExtra("name"));

        // break news: a tab shows its items and is remembered for "more"; an item opens its detail
        tap("二手闲置");
        seen("九成新婴儿车转让");
        // Key 0 now maps to tab index 1, the second tab; "more" on that section then opens that
        // tab's topic type.
        assertEquals(Integer.valueOf(1), LJConfig.currentPositionMap.get(0));
        more("邻里头条");
        Intent type = started(GroupTopicTypeActivity.class);
        assertEquals("t_2", type.getStringExtra("groupTypeId"));
        assertEquals("g_1001", type.getStringExtra("groupFeedId"));
        tap("九成新婴儿车转让");
        assertEquals("p_2003", detail().getRssId());
    }

    /** J5: when the tab's view is made again while it loads (tabs switched), a tap opens its target once. */
    @Test
    public void remadeViewOpensATargetOnce() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        Fragment home = new LJHomePageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Detach and attach remake the fragment's view while the first load may still be running,
        // as switching tabs does.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        seen("更多应用");
        tap("更多应用");
        started(LJMoreAppActivity.class);
        // Null here shows the tap started its screen only once, not once per view made.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** J5: switching village opens the picker; the same group back changes nothing, another one reloads. */
    @Test
    public void switchVillageReloadsWhenAnotherGroupComesBack() throws Exception {
        open("朝阳花园");
        // The picker is opened with the current group id so it can mark the current village.
        tap("切换小区");
        Intent picker = started(LJVillageActivity.class);
        assertEquals("g_1001", picker.getStringExtra("groupId"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("groupId", "g_1001"));
        shadowOf(Looper.getMainLooper()).idle();
        // The same group coming back sends no new index request.
        assertEquals(1, sent("/Main/index").size());

        // the other village's hot group has no level: its row shows none, not the first group's
        ToonServer.find(server.data.getAsJsonObject("homes").getAsJsonObject("g_1002").getAsJsonObject("hotGroup").getAsJsonArray("data"), "group_id", "g_f02").addProperty("group_id", "g_f04");
        tap("切换小区");
        picker = started(LJVillageActivity.class);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("groupId", "g_1002"));
        // Choosing another group reloads with that groupId and shows its village and groups.
        seen("望京新城", "朝阳区 望京街10号", "兴趣小组1", "群主陈静");
        assertEquals("{\"groupId\":\"g_1002\"}", sent("/Main/index").get(1).body.toString());
        // Reads the level view in the same row as the group name; empty means the first group's
        // level was not left in a reused view.
        assertEquals("", ((TextView) ((View) find(activity.getWindow().getDecorView(), "兴趣小组1", R.id.tv_groupname).getParent()).findViewById(R.id.tv_lever)).getText().toString());
    }

    /** J6: a published post is stored through /Card/addPost; a detail-delete broadcast deletes it, a plain one does not. */
    @Test
    public void postBroadcastsAddAndDelete() throws Exception {
        open("朝阳花园");
        LJContentPublishEvent event = new LJContentPublishEvent();
        event.setFeedId("c_201");
        // The publish result carries the post id, type, group, create time and title as a JSON
        // string.
        event.setResult("{\"contentId\":\"p_9\",\"classifyId\":\"t_2\",\"groupFeedId\":\"g_1001\",\"createTime\":1526500000000,\"basetitle\":\"旧书免费送\"}");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        broadcasts.sendBroadcast(new Intent("com.syvero.addLjPost").putExtra("addLjPost", event));
        Waits.until(() -> post("p_9") != null);
        JsonObject post = post("p_9");
        // The post stored through /Card/addPost takes its title, type and time from the event, and
        // its userId from the stored user id.
        assertEquals("旧书免费送", ToonServer.str(post, "title"));
        assertEquals("王建国", ToonServer.str(post, "userName"));
        assertEquals("u_201", ToonServer.str(post, "userId"));
        assertEquals("t_2", ToonServer.str(post, "type"));
        assertEquals("1526500000000", ToonServer.str(post, "time"));

        // A detail broadcast without detailDelete must not delete the post; the idle lets it be
        // handled first.
        broadcasts.sendBroadcast(new Intent("ACTION_FORUM_CONTENT_DETAIL_BROADCAST").putExtra("contentId", "p_9"));
        shadowOf(Looper.getMainLooper()).idle();
        broadcasts.sendBroadcast(new Intent("ACTION_FORUM_CONTENT_DETAIL_BROADCAST").putExtra("contentId", "p_9").putExtra("detailDelete", true));
        Waits.until(() -> post("p_9") == null);
        // Exactly one delPost request: the plain broadcast sent none.
        assertEquals(1, sent("/Card/delPost").size());
    }
}
