package com.syvero.stubs;

import android.app.Activity;
import android.widget.Toast;

import com.syvero.toon.common.utils.SharedPreferencesUtil;

/**
 * Stand-in for the platform's card screens (route toon://cardProvider): creating a card stores
 * one for the signed-in user.
 */
public class CardProvider {

    public void openCreateCard(Activity activity, String enterType) {
        String feedId = "c_" + SharedPreferencesUtil.getInstance().getUserId();
        PlatformState.sp().edit().putString("card_feed_id", feedId).apply();
        Toast.makeText(activity, "card stand-in: created card " + feedId + " (enterType " + enterType + ")", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the location uploaded for the cards.
     */
    public void updateLocation(String feedIds, String latilongitude) {
        PlatformState.sp().edit().putString("location_" + feedIds, latilongitude).apply();
    }
}
