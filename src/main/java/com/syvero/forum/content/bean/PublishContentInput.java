package com.syvero.forum.content.bean;

import java.util.List;

/**
 * A new topic: its author's feed, group and classify, and its text blocks.
 */
public class PublishContentInput {
    public String feedId;
    public String groupFeedId;
    public String classifyId;
    public List<String> blocks;
}
