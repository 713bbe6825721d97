/*
 * Robolectric tests for HomeFragment. Each test adds the fragment to a bare FragmentActivity with
 * commitNow, acts on the fragment, and then checks through the host's shadow which activity was
 * started. ResultFragment records the request code that reaches onActivityResult, which shows
 * whether a result comes back to the fragment.
 */
package com.solvotec.syswin.basic.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.solvotec.syswin.basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** J22: the sample fragment's button opens HomeActivity. */
    @Test
    public void buttonOpensHomeActivity() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        // commitNow attaches the fragment synchronously, so the fragment has its view by the next
        // step.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs any tasks still waiting on the main looper, so the fragment's view is fully set up
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.bt).performClick();
        assertEquals(HomeActivity.class.getName(),
            shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    public static class ResultFragment extends HomeFragment {
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the request code is recorded. The default stays -1 until a result arrives, so a
            // result that never comes back fails the assertion.
            this.requestCode = requestCode;
        }
    }

    /** goForResult with extras: the extras go with the intent only, and the result comes back to the fragment. */
    @Test
    public void goForResultWithExtrasReturnsToTheFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResultFragment fragment = new ResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Bundle extras = new Bundle();
        extras.putString("name", "v");
        fragment.goForResult(HomeActivity.class, 7, extras);
        // Takes the start that was recorded on the host, because the fragment starts activities
        // through the activity it is attached to.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("v", started.intent.getStringExtra("name"));
        // Null options show that the extras were sent in the intent only, and not also as start
        // options.
        assertNull(started.options);
        // The result goes to the host. Getting 7 back shows that the host passes the request code
        // through to this fragment.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(7, fragment.requestCode);
    }
}
