/*
 * Checks the workbench grid and the contacts page, each fragment hosted in a bare
 * FragmentActivity. The workbench titles come from the grid adapter, read once with no server
 * config stored and once with one stored under USER_FUNCTION_CONFIG. The contacts page is checked
 * with a staff card feed id stored, which decides which rows show.
 */
package com.syvero.business.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syvero.business.contact.LJContactMainNewFragment;
import com.syvero.stubs.PlatformState;
import com.syvero.toon.R;
import com.syvero.toon.business.workbench.bean.WorkBenchUserFunctionItem;
import com.syvero.toon.business.workbench.presenter.WorkBenchPresenter;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkBenchAndContactsTest {

    /**
     * commitNow plus a looper idle makes the fragment's view exist and any posted work run before
     * the view is returned.
     */
    private View show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /**
     * Joins each adapter item's text followed by ';', for example "a;b;" for two items; each item
     * view is asked for with no view to reuse and read as a TextView.
     */
    private String titles(View view) {
        GridView grid = view.findViewById(R.id.workbench_grid);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.append(((TextView) grid.getAdapter().getView(i, null, grid)).getText()).append(';');
        }
        return titles.toString();
    }

    /** J13: without a server config the local list shows its items whose show flag is on. */
    @Test
    public void workBenchShowsTheLocalListWithoutServerConfig() {
        assertEquals("社区圈子;我的企业;设置;", titles(show(new LJWorkBenchHomeFragment())));
    }

    /** J13: a stored server config wins over the local list. */
    @Test
    public void workBenchShowsTheServerConfig() {
        // The config is stored before the fragment is shown, so it is present when the fragment
        // builds its grid.
        WorkBenchUserFunctionItem item = new WorkBenchUserFunctionItem();
        item.setTitle("服务器功能");
        item.setShow(true);
        SharedPreferencesUtil.getInstance().setObject(WorkBenchPresenter.USER_FUNCTION_CONFIG, new WorkBenchUserFunctionItem[]{item});
        assertEquals("服务器功能;", titles(show(new LJWorkBenchHomeFragment())));
    }

    /** J14: with a staff card the colleague row shows, and the customer row stays hidden. */
    @Test
    public void contactsHideTheCustomerRow() {
        // commit() writes the preference before the fragment reads it.
        PlatformState.sp().edit().putString("staff_card_feed_ids", "s_1").commit();
        View view = show(new LJContactMainNewFragment());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_contact_main_colleague_item).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rl_contact_main_customer_item).getVisibility());
    }
}
