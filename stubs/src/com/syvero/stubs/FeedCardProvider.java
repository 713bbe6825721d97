package com.syvero.stubs;

import android.text.TextUtils;

/**
 * Stand-in for the platform's card store (route toon://feedCardProvider).
 */
public class FeedCardProvider {

    public boolean isCardExistByTypes() {
        return !TextUtils.isEmpty(PlatformState.cardFeedId());
    }
}
