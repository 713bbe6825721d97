/*
 * Plain response holder: a status string plus lists of FriendBean entries (feed id, user id,
 * title) and GroupBean entries holding only a feed id.
 */
package com.syvero.toon.business.main.bean;

import java.util.List;

public class TNPFriendOutput {

    public String status;
    public List<FriendBean> friend;
    public List<GroupBean> group;

    public static class FriendBean {

        public String feedid;
        public String userid;
        public String title;
    }

    public static class GroupBean {

        public String feedid;
    }
}
