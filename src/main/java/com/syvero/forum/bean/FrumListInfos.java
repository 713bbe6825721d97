package com.syvero.forum.bean;

/**
 * The forum a content item belongs to (the JSON text in a content item's infos).
 */
public class FrumListInfos {

    private String forumId;
    private String forumName;

    public String getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }
}
