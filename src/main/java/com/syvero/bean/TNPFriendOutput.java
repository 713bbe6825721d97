/*
 * Response with a status string, a list of friend entries (title, userid, feedid), and a list of
 * group entries that carry only a feedid.
 */
package com.syvero.bean;

import java.util.List;

public class TNPFriendOutput {

    public String status;
    public List<FriendBean> friend;
    public List<GroupBean> group;

    public static class FriendBean {

        public String title;
        public String userid;
        public String feedid;
    }

    public static class GroupBean {

        public String feedid;
    }
}
