/*
 * A mutable bean for a join request, filled through its setters. Only feedId and cardFeedId can be
 * read back. Fields that are never set keep Java's defaults: null for the strings and 0 for
 * cardUserId.
 */
package com.syvero.toon.router.provider.group;

/**
 * A card's application to join a group.
 */
public class TNPApplyJoinGroupInputForm {

    private String feedId;
    private String cardFeedId;
    /**
     * Unlike the other ids, this one is a long, so it defaults to 0 rather than null when it is
     * never set.
     */
    private long cardUserId;
    private String enrollType;
    private String cardName;
    private String groupMemberTag;
    private String applyContent;

    public String getFeedId() {
        return feedId;
    }

    public String getCardFeedId() {
        return cardFeedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setCardFeedId(String cardFeedId) {
        this.cardFeedId = cardFeedId;
    }

    public void setCardUserId(long cardUserId) {
        this.cardUserId = cardUserId;
    }

    public void setEnrollType(String enrollType) {
        this.enrollType = enrollType;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setGroupMemberTag(String groupMemberTag) {
        this.groupMemberTag = groupMemberTag;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }
}
