/*
 * Robolectric tests for the forum screens, run against a local ToonServer that setUp starts and
 * tearDown stops. The client token must match a token the server accepts. Screens are reached
 * through AndroidRouter routes opened from a plain host Activity: `route` reads the intent the
 * router started from that host, and `open` builds the target activity from it. Because loading is
 * asynchronous, assertions poll with Waits.until, then read the server's recorded requests and its
 * data JSON to confirm that deletes, classify changes, joins and publishes reached the backend.
 * The h2000dp qualifier makes the screen tall, and the list helpers count only child views that
 * are laid out.
 */
package com.syvero.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvero.bean.LJContentPublishEvent;
import com.syvero.configs.NetConfig;
import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.content.view.GroupTopicTypeActivity;
import com.syvero.forum.content.view.LJGroupTopicListView;
import com.syvero.forum.content.view.TopicTypeManageActivity;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.forum.detail.ForumContentDetailActivity;
import com.syvero.forum.view.BJForumMembersActivity;
import com.syvero.forum.view.LJForumMainChangeActivity;
import com.syvero.forum.view.MyCommentActivity;
import com.syvero.forum.view.MyTopicActivity;
import com.syvero.toon.R;
import com.syvero.toon.Waits;
import com.syvero.toon.common.base.RxBus;
import com.syvero.trends.view.LJRichEditActivity;
import com.syvero.trends.view.LJRichEditPresenter;
import com.syvero.utils.SpAPI;
import com.syvero.view.LjTagView;
import com.syvero.view.LjTypeView;
import com.solbeto.router.AndroidRouter;
import com.syvero.stubs.server.ToonServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ForumTest {

    /**
     * A bare Activity built once per test instance. It is passed as the "activity" router
     * parameter, so intents the router starts can be read back from its shadow.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private ToonServer server;

    /**
     * The server is started before its token list is filled, and the client token is set to the
     * same value. SpAPI's feed id (c_202) is the current user that several routes and screens
     * below use.
     */
    @Before
    public void setUp() throws Exception {
        server = ToonServer.start();
        server.tokens.add("t1");
        NetConfig.Token = "t1";
        SpAPI.THIS.setFeedId("c_202");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks up the group g_1001's classify array in the server data by classifyId; a null from
     * ToonServer.find means absent.
     */
    private boolean hasClassify(String id) {
        return ToonServer.find(server.data.getAsJsonObject("classifies").getAsJsonArray("g_1001"), "classifyId", id) != null;
    }

    /**
     * Extra args are read as key/value pairs: an odd count throws ArrayIndexOutOfBoundsException,
     * and a non-String key throws ClassCastException. For example, forum("/openMyCommentActivity",
     * "source", 1) passes {activity: host, source: 1}. The parameter host shadows the field, hence
     * this.host. The method returns null when the route starts no activity.
     */
    private Intent route(String host, String path, Object... args) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", this.host);
        for (int i = 0; i < args.length; i += 2) {
            params.put((String) args[i], args[i + 1]);
        }
        AndroidRouter.open("toon", host, path, params).call();
        return shadowOf(this.host).getNextStartedActivity();
    }

    private Intent forum(String path, Object... args) {
        return route("forumContentProvider", path, args);
    }

    /**
     * setup() runs create, start, resume and visible, so the returned activity has inflated views
     * and has started its loading.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Relies on the header container's first child being the title TextView; any other first child
     * throws ClassCastException.
     */
    private static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.header_container)).getChildAt(0)).getText().toString();
    }

    /**
     * Reads only rows the RecyclerView has laid out as children, and casts each one to TextView.
     */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.forum_text_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /**
     * Depth-first search that includes root itself. Only each view's own visibility is checked:
     * children of a hidden group are still visited and counted if they are themselves VISIBLE.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The route carries requestCode 111, so the page must be started for a result with that code.
     * The wait ends when two tag views and two type views appear inside the topic list, meaning
     * both topics and their cards have loaded.
     */
    private LJForumMainChangeActivity mainPage() throws Exception {
        AndroidRouter.open("toon", "forumFeedProvider", "/toForumMainActivity_1", map("activity", host,
                "visitFeedId", "c_203", "forumId", "g_1001", "group_source", "home", "requestCode", 111)).call();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        assertEquals(LJForumMainChangeActivity.class.getName(), started.intent.getComponent().getClassName());
        final LJForumMainChangeActivity page = open(LJForumMainChangeActivity.class, started.intent);
        final View content = page.findViewById(R.id.forum_topic_recycler);
        Waits.until(() -> views(content, LjTagView.class).size() == 2 && views(content, LjTypeView.class).size() == 2);
        return page;
    }

    /**
     * Same pairing rule as route: alternating String keys and values, no host added.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** J16: the group's page, its topics with user, village and classify tags; deletes and classify events reach the backend. */
    @Test
    public void forumMainPage() throws Exception {
        LJForumMainChangeActivity page = mainPage();
        assertEquals("朝阳花园邻里圈", ((TextView) page.findViewById(R.id.forum_name)).getText().toString());
        assertEquals("成员 128", ((TextView) page.findViewById(R.id.forum_member_count)).getText().toString());
        TextView join = page.findViewById(R.id.forum_join);
        assertEquals(page.getResources().getColor(R.color.color_forum_join_color), join.getCurrentTextColor());
        // The group list label must stay empty for this group.
        assertTrue(((TextView) page.findViewById(R.id.forum_group_list_text)).getText().length() == 0);
        View list = page.findViewById(R.id.forum_topic_recycler);
        List<String> villages = new ArrayList<>();
        for (LjTypeView village : views(list, LjTypeView.class)) {
            villages.add(village.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("朝阳花园", "朝阳花园"), villages);
        List<String> asked = new ArrayList<>();
        // Iterates over a copy so requests the server records meanwhile cannot change the list
        // being read.
        for (ToonServer.Request request : new ArrayList<>(server.requests)) {
            if (request.path.equals("/Card/cardListIds")) {
                for (com.google.gson.JsonElement id : request.body.getAsJsonObject().getAsJsonArray("ids")) {
                    asked.add(id.getAsJsonObject().get("cardid").getAsString());
                }
            }
        }
        // Collects card ids from every /Card/cardListIds request in the order sent; the expected
        // list fixes both which cards are asked for and their order.
        assertEquals(java.util.Arrays.asList("p_2001", "p_2003", "p_2101", "p_2102"), asked);

        views(list, LjTagView.class).get(0).performClick();
        Intent typePage = shadowOf(page).getNextStartedActivity();
        assertEquals(GroupTopicTypeActivity.class.getName(), typePage.getComponent().getClassName());
        assertEquals("g_1001", typePage.getStringExtra("groupFeedId"));
        // A tag click must pass the group id and groupIdentity "0" to the classify screen.
        assertEquals("0", typePage.getStringExtra("groupIdentity"));

        // A local delete broadcast naming p_2001 must make the page ask the backend to delete it,
        // checked by the post vanishing from the server data.
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("com.syvero.forumcontent.detaildelete").putExtra("group_detail_delete", "p_2001"));
        Waits.until(() -> ToonServer.find(server.data.getAsJsonArray("posts"), "id", "p_2001") == null);

        // Through RxBus, status 1 with a forum, name and feed adds classify t_9; status 0 with
        // only the classifyId removes it. Each step waits for the server data to change.
        RxBus.getInstance().send(new Intent().putExtra("purpose", "broadcastWithForumClassify").putExtra("status", 1)
                .putExtra("forumId", "g_1001").putExtra("classifyId", "t_9").putExtra("classifyName", "拼车").putExtra("feedId", "c_203"));
        Waits.until(() -> hasClassify("t_9"));
        RxBus.getInstance().send(new Intent().putExtra("purpose", "broadcastWithForumClassify").putExtra("status", 0).putExtra("classifyId", "t_9"));
        Waits.until(() -> !hasClassify("t_9"));

        // Joining must raise the member count from 128 to 129 and then disable the join button.
        join.performClick();
        Waits.until(() -> "成员 129".equals(((TextView) page.findViewById(R.id.forum_member_count)).getText().toString()));
        assertFalse(join.isEnabled());
    }

    /** J17: the member count opens the members, without the search area. */
    @Test
    public void forumMembers() throws Exception {
        LJForumMainChangeActivity page = mainPage();
        page.findViewById(R.id.forum_member_count).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(BJForumMembersActivity.class.getName(), intent.getComponent().getClassName());
        final BJForumMembersActivity members = open(BJForumMembersActivity.class, intent);
        // The member list opened from the main page hides the search container.
        assertEquals(View.GONE, members.findViewById(R.id.forum_members_search_container).getVisibility());
        Waits.until(() -> rows(members).size() == 4);
        assertTrue(rows(members).contains("陈静"));
    }

    /** J18: each route of the forum content provider opens its screen with its arguments. */
    @Test
    public void providerRoutes() {
        // Clearing the log makes indices 0 and 1 below belong to the two routes that follow. The
        // first route has no groupName, so its message ends with an empty value.
        ShadowLog.clear();
        Intent manage = forum("/openTopicTypeManageActivity", "feedId", "c_202", "groupFeedId", "g_1001");
        assertEquals(TopicTypeManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("g_1001", manage.getStringExtra("groupFeedId"));
        forum("/openTopicTypeManageActivity", "feedId", "c_202", "groupFeedId", "g_1001", "groupName", "阳光");
        assertTrue(ShadowLog.getLogsForTag("analytics stand-in").get(0).msg.endsWith("groupName="));
        assertTrue(ShadowLog.getLogsForTag("analytics stand-in").get(1).msg.endsWith("groupName=阳光"));

        Intent edit = forum("/openForumRichEditActivity", "feedId", "c_202", "groupFeedId", "g_1001", "mClassifyId", "t_1");
        assertEquals(LJRichEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("t_1", edit.getStringExtra("classifyId"));
        // An empty classifyId must result in no extra at all, not an empty string.
        assertNull(forum("/openForumRichEditActivityByAgreement", "feedId", "c_202", "groupFeedId", "g_1001", "classifyId", "").getStringExtra("classifyId"));

        Intent type = forum("/openGroupTopicTypeActivity", "sourceChannel", 1, "feedId", "c_202", "groupFeedId", "g_1001",
                "groupIdentity", "2", "groupTypeName", "二手闲置", "groupTypeId", "t_1");
        assertEquals(GroupTopicTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("2", type.getStringExtra("groupIdentity"));
        // Without a groupIdentity argument this route puts "-1". The classifyId argument is passed
        // on as groupTypeId.
        type = forum("/groupTopicTypeActivity", "ownerFeedId", "c_202", "groupFeedId", "g_1001", "classifyId", "t_1", "classifyName", "二手闲置", "source", 1);
        assertEquals("-1", type.getStringExtra("groupIdentity"));
        assertEquals("t_1", type.getStringExtra("groupTypeId"));

        assertEquals(MyCommentActivity.class.getName(), forum("/openMyCommentActivity", "source", 1).getComponent().getClassName());
        Intent mine = forum("/openMyTopicActivity", "source", 1);
        assertEquals(MyTopicActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(0, mine.getIntExtra("topicType", -1));
        Intent refine = forum("/openRefineListActivity", "feedId", "f_u1", "groupFeedId", "g_1001", "source", 1);
        assertEquals(2, refine.getIntExtra("topicType", -1));
        assertTrue(refine.getBooleanExtra("named", false));
        // With both feed ids empty the route starts nothing, so route returns null.
        assertNull(forum("/openRefineListActivity", "feedId", "", "groupFeedId", "", "source", 1));

        Map<String, Object> params = map("activity", host);
        // This route returns a view through getValue instead of starting an activity.
        assertTrue(AndroidRouter.open("toon", "forumContentProvider", "/getGroupTopicListView", params).getValue() instanceof LJGroupTopicListView);

        Intent detail = forum("/openForumContentDetailActivity", "contentId", "c2", "forumId", "g_1001", "feedId", "c_202", "source", 1, "requestCode", 3);
        assertEquals(ForumContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // contentId must land in the bean's trendsId. The decode route below parses the extern
        // JSON and puts its contentId into rssId instead.
        assertEquals("c2", ((ContentDetailAssistBean) detail.getSerializableExtra(ContentDetailAssist.EXTRA_BEAN)).getTrendsId());
        detail = forum("/openDecodeForumContentDetailActivity", "extern", "{\"contentId\":\"c3\"}", "localCardType", 1, "requestCode", 3);
        assertEquals("c3", ((ContentDetailAssistBean) detail.getSerializableExtra(ContentDetailAssist.EXTRA_BEAN)).getRssId());
    }

    /** J18: the screens show their titles and what the backend gives for their arguments. */
    @Test
    public void providerScreens() throws Exception {
        final TopicTypeManageActivity manage = open(TopicTypeManageActivity.class, forum("/openTopicTypeManageActivity", "feedId", "c_202", "groupFeedId", "g_1001"));
        assertEquals("话题类型管理", title(manage));
        Waits.until(() -> rows(manage).equals(java.util.Arrays.asList("社区新闻", "二手闲置")));

        final MyCommentActivity comments = open(MyCommentActivity.class, forum("/openMyCommentActivity", "source", 1));
        assertEquals("我的评论", title(comments));
        Waits.until(() -> rows(comments).size() == 1);

        // With only feedId empty and a group id given, the refine route still opens its screen,
        // unlike the case with both ids empty.
        final MyTopicActivity refine = open(MyTopicActivity.class, forum("/openRefineListActivity", "feedId", "", "groupFeedId", "g_1001", "source", 1));
        assertEquals("精华话题", title(refine));
        final RecyclerView refined = refine.findViewById(R.id.forum_topic_recycler);
        Waits.until(() -> refined.getChildCount() == 1);

        final GroupTopicTypeActivity type = open(GroupTopicTypeActivity.class, forum("/groupTopicTypeActivity", "ownerFeedId", "c_202",
                "groupFeedId", "g_1001", "classifyId", "t_2", "classifyName", "二手闲置", "source", 1));
        assertEquals("二手闲置", title(type));
        final RecyclerView typed = type.findViewById(R.id.forum_topic_recycler);
        Waits.until(() -> typed.getChildCount() == 1);

        final ForumContentDetailActivity detail = open(ForumContentDetailActivity.class, forum("/openForumContentDetailActivity",
                "contentId", "p_2002", "forumId", "g_1001", "feedId", "c_202", "source", 1, "requestCode", 3));
        Waits.until(() -> "端午节社区包粽子活动报名".equals(((TextView) detail.findViewById(R.id.detail_title)).getText().toString()));
    }

    /** J19: publishing from a group posts to the backend and broadcasts the enriched result. */
    @Test
    public void publishFromChannelOne() throws Exception {
        // The receiver is registered before publishing so the single addLjPost broadcast is
        // caught.
        final List<Intent> posts = new ArrayList<>();
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                posts.add(intent);
            }
        }, new IntentFilter("com.syvero.addLjPost"));
        LJRichEditActivity edit = open(LJRichEditActivity.class, forum("/openForumRichEditActivity", "feedId", "c_202", "groupFeedId", "g_1001", "mClassifyId", "t_2"));
        ((EditText) ((ViewGroup) edit.findViewById(R.id.rich_edit_blocks)).getChildAt(0)).setText("旧书免费送");
        edit.findViewById(R.id.rich_edit_add_block).performClick();
        ((EditText) ((ViewGroup) edit.findViewById(R.id.rich_edit_blocks)).getChildAt(1)).setText("共二十本");
        edit.findViewById(R.id.rich_edit_publish).performClick();
        Waits.until(() -> posts.size() == 1);
        LJContentPublishEvent event = posts.get(0).getParcelableExtra("addLjPost");
        assertEquals("c_202", event.getFeedId());
        JsonObject result = new Gson().fromJson(event.getResult(), JsonObject.class);
        assertEquals("旧书免费送", result.get("basetitle").getAsString());
        assertEquals("t_2", result.get("classifyId").getAsString());
        assertEquals("g_1001", result.get("groupFeedId").getAsString());
        // The contentId the backend returned must exist in the server's topics, proving the post
        // reached it.
        assertTrue(ToonServer.find(server.data.getAsJsonArray("topics"), "contentId", result.get("contentId").getAsString()) != null);
        // After a successful publish the editor must finish.
        assertTrue(edit.isFinishing());
    }

    /** dealExtraResult: other channels hand the result on unchanged and broadcast nothing. */
    @Test
    public void otherChannelsKeepTheResult() {
        LJRichEditActivity edit = open(LJRichEditActivity.class, new Intent().putExtra("sourceChannel", 2).putExtra("feedId", "c_202"));
        final List<Intent> posts = new ArrayList<>();
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                posts.add(intent);
            }
        }, new IntentFilter("com.syvero.addLjPost"));
        // An anonymous subclass runs initData with channel 2 in its initializer and exposes
        // dealExtraResult through deal. The JSON must come back unchanged, and no addLjPost
        // broadcast may arrive.
        assertEquals("{\"contentId\":\"x\"}", new LJRichEditPresenter(edit) {
            {
                initData(new Intent().putExtra("sourceChannel", 2));
            }

            String deal(String result) {
                return dealExtraResult(result);
            }
        }.deal("{\"contentId\":\"x\"}"));
        assertTrue(posts.isEmpty());
    }
}
