/*
 * Write-only request body for the content-by-ids lookup. Setters store the content id list, the
 * feed id and two flag strings, and nothing in the class reads them back.
 */
package com.syvero.bean;

import java.util.List;

/**
 * Input of the content-by-ids lookup.
 */
public class LJContentListByIdsInput {

    /**
     * The setter stores the caller's list itself and does not copy it, so later changes to that
     * list show up here.
     */
    private List<String> contentIds;
    private String oldFlag;
    private String likeFeedFlag;
    private String feedId;

    public void setContentIds(List<String> contentIds) {
        this.contentIds = contentIds;
    }

    public void setOldFlag(String oldFlag) {
        this.oldFlag = oldFlag;
    }

    public void setLikeFeedFlag(String likeFeedFlag) {
        this.likeFeedFlag = likeFeedFlag;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
