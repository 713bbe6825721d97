/*
 * A plain input bean for a friend request between two cards, filled only through its setters. Any
 * field left unset keeps Java's default, so the strings stay null and fromWhere and ifInitiative
 * stay 0.
 */
package com.syvero.toon.router.provider.contact;

/**
 * A friend request from one card to another.
 */
public class TNPAddFriendInput {

    private String feedId;
    private String friendFeedId;
    private String friendUserId;
    private String title;
    private String friendTitle;
    private String addComment;
    /**
     * These two are plain ints, so the code cannot tell "not set" apart from a set value of 0.
     */
    private int fromWhere;
    private int ifInitiative;

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFriendFeedId(String friendFeedId) {
        this.friendFeedId = friendFeedId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public void setAddComment(String addComment) {
        this.addComment = addComment;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setIfInitiative(int ifInitiative) {
        this.ifInitiative = ifInitiative;
    }
}
