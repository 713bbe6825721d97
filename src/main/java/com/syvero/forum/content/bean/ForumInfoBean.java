package com.syvero.forum.content.bean;

/**
 * A group's name and counts as its main page shows them, and whether the visitor is a member.
 */
public class ForumInfoBean {
    private String forumId;
    private String name;
    private int memberCount;
    private int topicCount;
    private boolean joined;

    public String getName() {
        return name;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getTopicCount() {
        return topicCount;
    }

    /**
     * Whether the visitor the info was asked for is a member.
     */
    public boolean isJoined() {
        return joined;
    }
}
