package com.syvero.forum.bean;

/**
 * One topic as the backend gives it. showType picks the holder: 2 activity, 17/18 text and
 * pictures, 19 shared card, 21 shared web page.
 */
public class ToonTrends {
    private String contentId;
    private String feedId;
    private String forumId;
    private Integer showType;
    private String classifyId;
    private String classifyName;
    private String title;
    private String text;
    private long createTime;

    public String getContentId() {
        return contentId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getForumId() {
        return forumId;
    }

    public Integer getShowType() {
        return showType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }
}
