/*
 * A mutable bean for one card's id, title and avatar id. FeedModuleRouter.getFeedById returns a
 * new TNPFeed when the provider gives back no feed, and then all three getters return null.
 */
package com.syvero.toon.router.provider.feed;

/**
 * A card (feed) of the platform: its id, title and avatar.
 */
public class TNPFeed {

    private String feedId;
    private String title;
    private String avatarId;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
}
