package com.syvero.stubs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for the platform's relation and QR code screens (route toon://basicProvider).
 */
public class BasicProvider {

    /**
     * The signed-in user's card that relates to the given feed: the own card, if any.
     */
    public String getMyRelationFeedId(String toonFeedId) {
        return PlatformState.cardFeedId();
    }

    public void openQRCodeActivity(Context context, String feedId, String currentId) {
        Toast.makeText(context, "QR code stand-in: feed " + feedId
            + (TextUtils.isEmpty(currentId) ? "" : " seen by " + currentId), Toast.LENGTH_SHORT).show();
    }
}
