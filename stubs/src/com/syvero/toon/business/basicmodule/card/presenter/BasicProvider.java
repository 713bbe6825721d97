/*
 * Wraps FeedCardProvider's own card ids, then optionally staff ones, as TNPFeeds that carry only
 * their feed id.
 */
package com.syvero.toon.business.basicmodule.card.presenter;

import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's card store: all cards of the signed-in user, own and staff.
 */
public class BasicProvider {

    private static final BasicProvider INSTANCE = new BasicProvider();

    public static BasicProvider getInstance() {
        return INSTANCE;
    }

    public List<TNPFeed> getAllMyCards(boolean includeStaff) {
        List<String> ids = new ArrayList<>(FeedCardProvider.getInstance().getMyCardFeedIdsByType("0"));
        if (includeStaff) {
            ids.addAll(FeedCardProvider.getInstance().getMyCardFeedIdsByType("1"));
        }
        List<TNPFeed> cards = new ArrayList<>();
        for (String id : ids) {
            TNPFeed feed = new TNPFeed();
            feed.setFeedId(id);
            cards.add(feed);
        }
        return cards;
    }
}
