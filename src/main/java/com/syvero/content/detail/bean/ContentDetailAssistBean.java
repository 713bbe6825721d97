package com.syvero.content.detail.bean;

import java.io.Serializable;

/**
 * What the content detail page is opened with: the visitor's feed id, the content id (as rss id
 * or trends id), the media to show first, the source, the tab to scroll to and the group's feed id.
 */
public class ContentDetailAssistBean implements Serializable {

    private String feedId;
    private String rssId;
    private String trendsId;
    private int mediaIndex;
    private int source;
    private int scrollToTab;
    private String groupFeedId;

    public ContentDetailAssistBean() {
    }

    public ContentDetailAssistBean(String feedId, String rssId, String trendsId, int mediaIndex, int source) {
        this.feedId = feedId;
        this.rssId = rssId;
        this.trendsId = trendsId;
        this.mediaIndex = mediaIndex;
        this.source = source;
    }

    public String getGroupFeedId() {
        return groupFeedId;
    }

    public void setGroupFeedId(String groupFeedId) {
        this.groupFeedId = groupFeedId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getRssId() {
        return rssId;
    }

    public void setRssId(String rssId) {
        this.rssId = rssId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }

    public void setMediaIndex(int mediaIndex) {
        this.mediaIndex = mediaIndex;
    }

    public int getSource() {
        return source;
    }

    public int getScrollToTab() {
        return scrollToTab;
    }

    public void setScrollToTab(int scrollToTab) {
        this.scrollToTab = scrollToTab;
    }
}
