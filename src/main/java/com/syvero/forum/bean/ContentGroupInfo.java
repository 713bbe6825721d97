/*
 * Describes the topic query of one group for one visitor. forumId and visitFeedId are fixed by the
 * constructor. The chained setters add optional filters: a classify id, an author feed id and the
 * refine flag. Each setter returns this, for example new ContentGroupInfo(f,
 * v).setClassifyId(c).setRefine(true). Until a filter is set, the interface getters return null or
 * false for it.
 */
package com.syvero.forum.bean;

import com.syvero.toon.common.protocols.forumcontent.IContentGroupInfo;

/**
 * The topics of one group seen by one visitor; setters narrow them to a classify, an author or
 * the refined ones.
 */
public class ContentGroupInfo implements IContentGroupInfo {
    private final String forumId;
    private final String visitFeedId;
    /**
     * Unlike the two final fields, the filters can be changed after construction. Each later
     * setter call overwrites the earlier value.
     */
    private String classifyId;
    private String authorFeedId;
    private boolean refine;

    public ContentGroupInfo(String forumId, String visitFeedId) {
        this.forumId = forumId;
        this.visitFeedId = visitFeedId;
    }

    /**
     * Returns the same instance, not a copy, so every chain step changes one shared object.
     */
    public ContentGroupInfo setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public ContentGroupInfo setAuthorFeedId(String authorFeedId) {
        this.authorFeedId = authorFeedId;
        return this;
    }

    public ContentGroupInfo setRefine(boolean refine) {
        this.refine = refine;
        return this;
    }

    @Override
    public String getForumId() {
        return forumId;
    }

    @Override
    public String getVisitFeedId() {
        return visitFeedId;
    }

    @Override
    public String getClassifyId() {
        return classifyId;
    }

    @Override
    public String getAuthorFeedId() {
        return authorFeedId;
    }

    @Override
    public boolean isRefine() {
        return refine;
    }
}
