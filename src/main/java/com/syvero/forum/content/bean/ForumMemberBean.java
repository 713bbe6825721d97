package com.syvero.forum.content.bean;

/**
 * A member of a group.
 */
public class ForumMemberBean {
    private String feedId;
    private String name;

    public String getName() {
        return name;
    }
}
