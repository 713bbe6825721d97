/*
 * Drives MainFunctionActivity under Robolectric against a ToonServer, opening it through the
 * mainProvider route as open() does. Effects are read from the server's request log,
 * PlatformState's shared preferences, toasts, alert dialogs and started intents. signIn stores
 * user 10001 and feed c_10001 before each test; stop clears toon.location, which only the first
 * test sets, and stops the server. Replies from the server are posted to the main looper, so tests
 * either idle it or poll with Waits.until, which also idles it.
 */
package com.syvero.toon.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbeto.router.AndroidRouter;
import com.syvero.business.contact.LJContactMainNewFragment;
import com.syvero.business.frame.LJWorkBenchHomeFragment;
import com.syvero.business.newmain.LJHomePageFragment;
import com.syvero.stubs.PlatformState;
import com.syvero.stubs.server.ToonServer;
import com.syvero.toon.R;
import com.syvero.toon.Waits;
import com.syvero.toon.business.main.presenter.MainFunctionPresenter;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.web.LJCommonWebActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFunctionActivityTest {

    /**
     * Reassigned in signIn before every test and stopped in stop after it.
     */
    private ToonServer server;

    @Before
    public void signIn() throws Exception {
        server = ToonServer.start();
        SharedPreferencesUtil.getInstance().putString(SharedPreferencesUtil.USER_ID, "10001");
        // c_10001 is the feed id the tests later expect in the location_c_10001 key and in the QR
        // code toast.
        PlatformState.sp().edit().putString("card_feed_id", "c_10001").commit();
    }

    @After
    public void stop() {
        System.clearProperty("toon.location");
        server.stop();
    }

    /** Opens the main screen the way the guide does: the mainProvider route with its bundle. */
    private ActivityController<MainFunctionActivity> open(int indexPage) {
        // The route needs a context to start from; a bare FragmentActivity takes that role, and
        // the intent it would start is captured instead of being followed.
        FragmentActivity guide = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, Object> map = new HashMap<>();
        map.put("context", guide);
        Bundle bundle = new Bundle();
        bundle.putInt("indexPage", indexPage);
        map.put("bundle", bundle);
        AndroidRouter.open("toon", "mainProvider", "/openMainActivityForAnim", map).call();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainFunctionActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands the activity the bundle's indexPage; idling
        // afterwards lets the start work posted during setup run.
        ActivityController<MainFunctionActivity> controller = Robolectric.buildActivity(MainFunctionActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private ViewGroup tabs(MainFunctionActivity activity) {
        return activity.findViewById(R.id.main_tabs);
    }

    private AlertDialog versionDialog() throws Exception {
        // The dialog appears only after the version check answers, so poll until an AlertDialog
        // exists and take the latest as the version dialog.
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** J3: the route opens the three tabs at indexPage; the start jobs reach their stand-ins; help once. */
    @Test
    public void routeOpensTabsAndRunsStartJobs() throws Exception {
        // The start job is expected to store exactly this value under location_c_10001.
        System.setProperty("toon.location", "39.9,116.4");
        MainFunctionActivity activity = open(2).get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        assertEquals(3, tabs(activity).getChildCount());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof LJHomePageFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof LJWorkBenchHomeFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof LJContactMainNewFragment);

        // The expected message is read from the server's version data, so editing update_content
        // there changes what the dialog must show.
        assertEquals(server.data.getAsJsonObject("version").get("update_content").getAsString(),
            shadowOf(versionDialog()).getMessage().toString());
        Waits.until(() -> "39.9,116.4".equals(PlatformState.sp().getString("location_c_10001", null)));
        // updateAllContactFeed only has to be positive, while clearContactFriendData and
        // updateAddressBookData must each have run exactly once.
        Waits.until(() -> PlatformState.sp().getInt("updateAllContactFeed", 0) > 0);
        assertEquals(1, PlatformState.sp().getInt("clearContactFriendData", 0));
        assertEquals(1, PlatformState.sp().getInt("updateAddressBookData", 0));

        View help = activity.getHelp();
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals(View.INVISIBLE, help.getVisibility());
        // Opening the screen a second time leaves help hidden and does not rerun
        // clearContactFriendData, whose count stays at 1.
        assertEquals(View.INVISIBLE, open(0).get().getHelp().getVisibility());
        assertEquals(1, PlatformState.sp().getInt("clearContactFriendData", 0));
    }

    /** J3: a forced update's OK opens the update page and leaves the app. */
    @Test
    public void forcedUpdateOpensTheUrlAndExits() throws Exception {
        // The version data is edited before open(0) so that the check the screen sends at start
        // returns the forced update.
        server.data.getAsJsonObject("version").addProperty("force_update", 1);
        MainFunctionActivity activity = open(0).get();
        AlertDialog dialog = versionDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started web page must carry the version url as its uri extra, and the main screen
        // must be finishing.
        Intent web = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LJCommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.data.getAsJsonObject("version").get("url").getAsString(), web.getStringExtra("uri"));
        assertTrue(activity.isFinishing());
    }

    /** J3: a tab tap selects it; the new-friend count (unconfirmed friends + address book) shows on contacts. */
    @Test
    public void tabsAndNewFriendIndicator() throws Exception {
        // Three new friends, two with status "0". Adding the address book's unread count of 2
        // gives the expected 2 + 2 = 4, so the entry with status "1" is not counted.
        PlatformState.sp().edit().putString("new_friends",
            "[{\"feedId\":\"a\",\"status\":\"0\"},{\"feedId\":\"b\",\"status\":\"1\"},{\"feedId\":\"c\",\"status\":\"0\"}]").commit();
        SharedPreferencesUtil.getInstance().setObject("sp_address_book_unread_count", "2");
        MainFunctionActivity activity = open(0).get();
        // Child 2 is the contacts tab, matching the pager order checked in the first test.
        TextView indicator = tabs(activity).getChildAt(2).findViewById(R.id.main_tab_indicator);
        assertEquals("4", indicator.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Tapping the second tab moves the pager to item 1 and marks that tab's title as selected.
        tabs(activity).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertTrue(tabs(activity).getChildAt(1).findViewById(R.id.main_tab_title).isSelected());
    }

    /** parseIntentFromChatPush: each push type reaches its chat, 1005 its route; parseIntentUrl: frame and qrcode links. */
    @Test
    public void pushIntentsAndDeepLinks() {
        ActivityController<MainFunctionActivity> controller = open(0);
        // Each row pairs a pushIntentType with the chatType its chat toast must report.
        int[][] chats = {{1000, 52}, {1001, 53}, {1003, 50}, {1004, 51}};
        for (int[] chat : chats) {
            // newIntent hands each intent to the running activity; the talker t<type> tells the
            // toasts apart.
            controller.newIntent(new Intent().putExtra("pushIntentType", chat[0]).putExtra("myFeedId", "c_10001").putExtra("talker", "t" + chat[0]));
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .startsWith("chat stand-in: open chat t" + chat[0] + " (chatType " + chat[1]));
        }
        // Type 1005 runs the route in protocolPath. The counter goes from the start job's 1 to 2,
        // showing the route ran once more.
        controller.newIntent(new Intent().putExtra("pushIntentType", 1005)
            .putExtra("protocolPath", "toon://addressBookProvider/updateAddressBookData"));
        assertEquals(2, PlatformState.sp().getInt("updateAddressBookData", 0));

        // Each link carries its fields after '#' separators. Per the expected toasts, a qrcode
        // link with a segment before feedId also names the signed-in feed c_10001, while one
        // without that segment names only the scanned feed.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("linju://frame#x#feedId:c_9")));
        assertEquals("frame stand-in: open frame c_9 (visitor , back 首页)", ShadowToast.getTextOfLatestToast());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("linju://qrcode#x#feedId:c_8")));
        assertEquals("QR code stand-in: feed c_8 seen by c_10001", ShadowToast.getTextOfLatestToast());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("linju://qrcode#feedId:c_7")));
        assertEquals("QR code stand-in: feed c_7", ShadowToast.getTextOfLatestToast());
    }

    private long sent(String path) {
        // Counts requests to one path on a copy of the server's log, which the server keeps adding
        // to while the test runs.
        return new ArrayList<>(server.requests).stream().filter(r -> r.path.equals(path)).count();
    }

    /** J3: a friend answer that comes after the presenter is destroyed (its screen closed) adds no friends or groups. */
    @Test
    public void destroyedPresenterTakesNoLateAnswers() throws Exception {
        MainFunctionActivity activity = open(0).get();
        // Opening sends one addFriend and one applyJoinGroup; waiting for both fixes the baseline
        // that the final counts are compared against.
        Waits.until(() -> sent("/contact/addFriend") == 1 && sent("/group/applyJoinGroup") == 1);
        // A second presenter on the same activity; its getFriend sends the second /main/loginMain
        // that the loop waits for.
        MainFunctionPresenter presenter = new MainFunctionPresenter(activity);
        presenter.getFriend();
        // Waits at most 10 s, only for the request to reach the server; the assert after the loop
        // fails if it never arrives.
        for (long end = System.currentTimeMillis() + 10000; sent("/main/loginMain") < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20); // the answer waits on the main looper, which runs only after the destroy
        }
        assertEquals(2, sent("/main/loginMain"));
        // Destroy first, then idle twice with pauses, so the queued reply reaches a presenter that
        // is already destroyed; counts still at 1 show that it added no friend and joined no
        // group.
        presenter.onDestroyPresenter();
        for (int i = 0; i < 2; i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, sent("/contact/addFriend"));
        assertEquals(1, sent("/group/applyJoinGroup"));
    }

    /** guess: the sequence 01230120101230 opens, index 4 closes. */
    @Test
    public void guessOpensAndCloses() {
        MainFunctionPresenter presenter = new MainFunctionPresenter(open(0).get());
        for (char c : "01230120101230".toCharArray()) {
            // c - '0' turns each character into its digit, so guess receives the ints 0 to 3.
            presenter.guess(c - '0');
        }
        assertEquals("red open", ShadowToast.getTextOfLatestToast());
        presenter.guess(4);
        assertEquals("red close", ShadowToast.getTextOfLatestToast());
    }
}
