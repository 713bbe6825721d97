package com.syvero.toon.business.basicmodule.card.presenter;

import android.text.TextUtils;

import com.syvero.stubs.PlatformState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's card store: the signed-in user's cards kept in PlatformState, the
 * own card (type "0", made by the card-creation stand-in) and staff cards (type "1", the stored
 * comma list "staff_card_feed_ids").
 */
public class FeedCardProvider {

    private static final FeedCardProvider INSTANCE = new FeedCardProvider();

    public static FeedCardProvider getInstance() {
        return INSTANCE;
    }

    public List<String> getMyCardFeedIdsByType(String type) {
        List<String> ids = new ArrayList<>();
        String stored = "0".equals(type) ? PlatformState.cardFeedId()
            : "1".equals(type) ? PlatformState.sp().getString("staff_card_feed_ids", "") : "";
        for (String id : stored.split(",")) {
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
