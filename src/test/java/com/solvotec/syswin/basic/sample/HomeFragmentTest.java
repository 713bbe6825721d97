package com.solvotec.syswin.basic.sample;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.solvotec.syswin.basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** J22: the sample fragment's button opens HomeActivity. */
    @Test
    public void buttonOpensHomeActivity() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.bt).performClick();
        assertEquals(HomeActivity.class.getName(),
            shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
