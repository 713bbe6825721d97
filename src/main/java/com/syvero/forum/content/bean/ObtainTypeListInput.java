package com.syvero.forum.content.bean;

/**
 * Asks for the topic types (classifies) of a group.
 */
public class ObtainTypeListInput {
    private String feedId;
    private String groupFeedId;

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setGroupFeedId(String groupFeedId) {
        this.groupFeedId = groupFeedId;
    }
}
