package com.syvero.forum.bean;

import java.util.List;

/**
 * Asks the like and comment counts of the contents in idList, as the card feedId sees them.
 */
public class GetLikeCommentNumInput {
    private String feedId;
    private List<String> idList;

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
