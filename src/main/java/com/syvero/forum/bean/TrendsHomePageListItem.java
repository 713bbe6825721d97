package com.syvero.forum.bean;

import com.syvero.toon.router.provider.feed.TNPFeed;

/**
 * A row of a topic list: the topic and its author's feed.
 */
public class TrendsHomePageListItem {
    private ToonTrends trends;
    private TNPFeed feed;

    public ToonTrends getTrends() {
        return trends;
    }

    public TNPFeed getFeed() {
        return feed;
    }
}
