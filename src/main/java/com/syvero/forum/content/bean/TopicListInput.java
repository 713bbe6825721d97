package com.syvero.forum.content.bean;

/**
 * Asks for one page of topics; each id left null does not filter.
 */
public class TopicListInput {
    public String forumId;
    public String classifyId;
    public String feedId;
    public String contentId;
    public boolean refine;
    public int page;
    public int pageSize;
}
