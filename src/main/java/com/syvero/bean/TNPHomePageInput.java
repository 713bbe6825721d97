package com.syvero.bean;

/**
 * Input of /Main/index: the group whose home page is asked for (empty: the server's default).
 */
public class TNPHomePageInput {

    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
