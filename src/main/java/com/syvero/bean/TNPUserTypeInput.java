/*
 * Write-only request body for /Card/cardListIds. It carries a list of feed and card id pairs
 * (IdsBean) plus the group, feed and user ids of the request. Every setter assigns its value as
 * given, and the list is not copied.
 */
package com.syvero.bean;

import java.util.List;

/**
 * Input of /Card/cardListIds: the cards whose user and village tags are asked for.
 */
public class TNPUserTypeInput {

    private List<IdsBean> ids;
    private String groupid;
    private String feedid;
    private String userid;

    public void setIds(List<IdsBean> ids) {
        this.ids = ids;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * One pair of feed id and card id. Both are set separately, and either can be left null.
     */
    public static class IdsBean {
        private String feedid;
        private String cardid;

        public void setFeedid(String feedid) {
            this.feedid = feedid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }
    }
}
