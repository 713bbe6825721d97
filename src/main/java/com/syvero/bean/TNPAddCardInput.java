/*
 * Write-only holder of a published post for /Card/addPost. It has eight string fields, and each is
 * set as given by its own setter and never read inside the class. The time is a plain string, and
 * nothing here checks or formats it.
 */
package com.syvero.bean;

/**
 * Input of /Card/addPost: a published post.
 */
public class TNPAddCardInput {

    private String id;
    private String userId;
    private String feedId;
    private String type;
    private String groupid;
    private String time;
    private String title;
    private String userName;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
