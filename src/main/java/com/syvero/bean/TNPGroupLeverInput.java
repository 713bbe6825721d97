package com.syvero.bean;

/**
 * Input of the forum level lookup: a comma list of forum ids and the user.
 */
public class TNPGroupLeverInput {

    private String forumIds;
    private String userId;

    public void setForumIds(String forumIds) {
        this.forumIds = forumIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
