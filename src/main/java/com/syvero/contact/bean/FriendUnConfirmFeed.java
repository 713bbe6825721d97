package com.syvero.contact.bean;

/**
 * A friend request not yet confirmed; status "1" means the two are friends already.
 */
public class FriendUnConfirmFeed {

    private String feedId;
    private String status;

    public FriendUnConfirmFeed(String feedId, String status) {
        this.feedId = feedId;
        this.status = status;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getStatus() {
        return status;
    }
}
