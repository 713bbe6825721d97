package com.syvero.web;

/**
 * A message from the web page's bridge, filled by Gson from the page's JSON: type (openMwap,
 * openNative, openHtml, ...), subType (forum, post) and the ids and url the target needs.
 */
public class NotifyCallback {

    private String type;
    private String subType;
    private String feedid;
    private String groupFeedId;
    private String classifyId;
    private String contentId;
    private String url;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getFeedid() {
        return feedid;
    }

    public String getGroupFeedId() {
        return groupFeedId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUrl() {
        return url;
    }
}
