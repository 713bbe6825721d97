package com.syvero.stubs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvero.toon.common.utils.AppContextUtils;

/**
 * Stand-in: what the platform parts this app only reaches by route (sign-in, cards, contacts,
 * location) would hold, kept in the preferences file "stub_platform".
 */
public class PlatformState {

    public static SharedPreferences sp() {
        return AppContextUtils.getAppContext().getSharedPreferences("stub_platform", Context.MODE_PRIVATE);
    }

    /**
     * The card feed id of the signed-in user, empty while none was created.
     */
    public static String cardFeedId() {
        return sp().getString("card_feed_id", "");
    }
}
