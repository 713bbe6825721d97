package com.syvero.bean;

/**
 * One entry of the group list: the group id, icon, name and feed.
 */
public class TNPMoreGroupOutput {
    /**
     * group_id : string
     * icon : string
     * groupName : 规划部
     * userFeedId : string
     */

    public String group_id;
    public String icon;
    public String groupName;
    public String userFeedId;
}
