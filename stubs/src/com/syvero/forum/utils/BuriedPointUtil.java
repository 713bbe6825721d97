package com.syvero.forum.utils;

import com.solvotec.syswin.basic.utils.LogUtils;

import org.json.JSONObject;

/**
 * Stand-in for the platform's analytics (buried points): logs each event with its values.
 */
public class BuriedPointUtil {

    public static void track(String event, JSONObject properties) {
        LogUtils.i("analytics stand-in", event + " " + properties);
    }

    public static void groupManageNote(String groupFeedId, String groupName) {
        LogUtils.i("analytics stand-in", "GroupManage groupFeedId=" + groupFeedId + " groupName=" + groupName);
    }
}
