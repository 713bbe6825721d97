package com.syvero.trends.bean;

import java.util.Map;

/**
 * Where a post is written from: the source channel (1 = a group of the forum), the writer's feed
 * id and extra values (groupFeedId, classifyId).
 */
public class RichEditConfig {
    private final int sourceChannel;
    private final String visitFeedId;
    private final Map<String, Object> extra;

    public RichEditConfig(int sourceChannel, String visitFeedId, Map<String, Object> extra) {
        this.sourceChannel = sourceChannel;
        this.visitFeedId = visitFeedId;
        this.extra = extra;
    }

    public int getSourceCannel() {
        return sourceChannel;
    }

    public String getVisitFeedId() {
        return visitFeedId;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
