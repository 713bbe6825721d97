package com.syvero.trends.router;

import com.syvero.forum.router.BaseModuleRouter;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.solbeto.router.AndroidRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the feed provider (toon://feedProvider) for feeds.
 */
public class FeedModuleRouter extends BaseModuleRouter {
    public static final String scheme = "toon";
    public static final String host = "feedProvider";

    /**
     * The feed of that id; an empty feed when the provider has none.
     */
    public TNPFeed getFeedById(String feedId) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedId", feedId);
        Object feed = AndroidRouter.open(scheme, host, "/getFeedById", params).getValue();
        return feed instanceof TNPFeed ? (TNPFeed) feed : new TNPFeed();
    }
}
