/*
 * Builds the invite screen, finds the single list inside its content container and clicks each
 * share button in turn. Every click raises a toast that echoes the channel and its payload map,
 * and the test checks each payload field in that text.
 */
package com.syvero.relationship.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.syvero.toon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LJFriendInviteActivityTest {

    /** J20: each channel's button hands that channel's payload to the share stand-in. */
    @Test
    public void eachChannelSharesItsPayload() {
        LJFriendInviteActivity activity = Robolectric.buildActivity(LJFriendInviteActivity.class).setup().get();
        ViewGroup list = (ViewGroup) ((FrameLayout) activity.findViewById(R.id.content_container)).getChildAt(0);
        String[] channels = {"shareWeChat", "shareWeChatCircle", "shareWeiBo", "shareQQ", "shareSMS"};
        // Every channel sends this store address except index 2, whose shareContentUrl is present
        // but holds another value.
        String store = "shareContentUrl=http://a.app.qq.com/o/simple.jsp?pkgname=com.syvero.chaoyangshequ";
        // One button per channel, in the order of the channels array.
        assertEquals(channels.length, list.getChildCount());
        for (int i = 0; i < channels.length; i++) {
            ((Button) list.getChildAt(i)).performClick();
            String shown = ShadowToast.getTextOfLatestToast();
            assertTrue(shown, shown.startsWith("share stand-in: " + channels[i] + " [{"));
            assertTrue(shown, shown.contains("shareChannel=" + channels[i]));
            assertTrue(shown, shown.contains("shareContentDescribe=" + activity.getString(R.string.sharesms)));
            // The image field holds a raw resource int; the check after the loop ties that int to
            // the invite_share_image entry by name.
            assertTrue(shown, shown.contains("shareContentImageUrl=2130838826"));
            assertTrue(shown, shown.contains(i == 2 ? "shareContentUrl=" : store));
            // Checks both directions: index 2 must lack the store address, and every other index
            // must have it.
            assertEquals(shown, i != 2, shown.contains(store));
        }
        assertEquals("invite_share_image", activity.getResources().getResourceEntryName(2130838826));
    }
}
