package com.syvero.forum.content.bean;

/**
 * A comment the user wrote, with the title of the topic it is on.
 */
public class ForumCommentBean {
    private String contentId;
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
