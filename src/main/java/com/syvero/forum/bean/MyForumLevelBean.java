package com.syvero.forum.bean;

/**
 * One forum's level, as the forum level lookup returns it.
 */
public class MyForumLevelBean {

    private String forumId;
    private String level;

    public String getForumId() {
        return forumId;
    }

    public String getLevel() {
        return level;
    }
}
