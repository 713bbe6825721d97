/*
 * Robolectric tests for the guide screen the app opens at launch. `launch` checks that the
 * manifest makes GuideActivity the launcher activity and then starts it. `page` switches the pager
 * and lets its fragments attach, so each test can check a page's enter button. The first two tests
 * cover the three-page layout and restoring after recreation. The third clicks the same enter
 * button four times, while shared singletons (SharedPreferencesUtil, PlatformState,
 * SyncTasksManage) change state between clicks, and so walks through sign-in, card creation, the
 * main screen and the error dialog.
 */
package com.syvero.business.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvero.stubs.PlatformState;
import com.syvero.toon.R;
import com.syvero.toon.Waits;
import com.syvero.toon.business.main.MainFunctionActivity;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.sync.SyncTasksManage;
import com.syvero.toon.common.utils.sync.TaskEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Resolves the launcher by querying ACTION_MAIN/CATEGORY_LAUNCHER activities limited to the
     * app's package and requires the first match to be GuideActivity. It then drives the activity
     * through setup() with that same intent, so the test sees what a real launch would deliver.
     */
    private GuideActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(GuideActivity.class.getName(), launcher);
        return Robolectric.buildActivity(GuideActivity.class, main).setup().get();
    }

    /**
     * Switches the page without animation and idles the main looper so the pager instantiates and
     * attaches that page's fragment before its view is read. If the adapter is not a
     * LinJuViewPagerAdapter it returns null, and the callers' findViewById then throws.
     */
    private View page(GuideActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_guide);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getAdapter() instanceof LinJuViewPagerAdapter ? ((LinJuViewPagerAdapter) pager.getAdapter()).getItem(index).getView() : null;
    }

    /** J1: three pages, the enter button only on the last. */
    @Test
    public void threePagesWithTheButtonOnTheLast() {
        GuideActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // isShown is false unless the button and every ancestor are visible, so pages 0 and 1 fail
        // even if their layout contains the button.
        assertFalse(page(activity, 0).findViewById(R.id.btn_guide_three_enter).isShown());
        assertFalse(page(activity, 1).findViewById(R.id.btn_guide_three_enter).isShown());
        assertTrue(page(activity, 2).findViewById(R.id.btn_guide_three_enter).isShown());
    }

    /** J1: recreated (a rotation), the restored pages keep their images and the last its enter button. */
    @Test
    public void recreatedGuideKeepsTheButton() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        // Showing index 2 first makes the last fragment exist and be attached, so recreate has its
        // state to save and restore.
        page(guide.get(), 2);
        guide.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // so this finds the restored fragment for position 2.
        Fragment last = guide.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_guide + ":2");
        assertEquals(R.drawable.guide_bg_three, ((SimpleGuideFragment) last).res);
        assertTrue(last.getView().findViewById(R.id.btn_guide_three_enter).isShown());
    }

    /** J2: sign in, card creation, the main screen, then (after a failed sync and without a card) the error dialog. */
    @Test
    public void enterFollowsSignInCardAndSyncState() throws Exception {
        final GuideActivity activity = launch();
        final View enter = page(activity, 2).findViewById(R.id.btn_guide_three_enter);
        final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

        // With no login yet, the first click leads to sign-in; the wait ends once the login flag
        // is set, and a user id must then exist.
        enter.performClick();
        Waits.until(() -> sp.getIsLoginSuccess());
        assertFalse(sp.getUserId().isEmpty());

        // The second click, now signed in, creates a card; done once PlatformState reports a
        // non-empty card feed id.
        enter.performClick();
        Waits.until(() -> !PlatformState.cardFeedId().isEmpty());

        enter.performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainFunctionActivity.class.getName(), main.getComponent().getClassName());
        // The -1 default tells a missing indexPage extra apart from the expected page 0.
        assertEquals(0, main.getIntExtra("indexPage", -1));

        // Removes the stored card id, then reports task 2 done with these arguments, giving the
        // failed-sync-without-card state the test describes before the fourth click.
        PlatformState.sp().edit().remove("card_feed_id").commit();
        SyncTasksManage.getInstance().onTaskDone(new TaskEntity(2), 0, 1, true);
        enter.performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.welcome_data_error), shadowOf(dialog).getMessage());
        dialog.dismiss();
        // Idling runs the dismiss handling, which must clear the login flag and finish the guide.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sp.getIsLoginSuccess());
        assertTrue(activity.isFinishing());
    }
}
