package com.syvero.forum.bean;

import java.util.List;

/**
 * Input of the group list lookup: one entry per group feed id.
 */
public class TNPGetListGroupInput {

    private List<TNPGetGroupInput> list;

    public void setList(List<TNPGetGroupInput> list) {
        this.list = list;
    }

    public static class TNPGetGroupInput {
        private String feedId;

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }
    }
}
