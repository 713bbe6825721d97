/*
 * Single-instance enum that reads and writes a few app values in the "f_LJ" preference file
 * through SpUtils, using the application context. Each getter passes a default whose type matches
 * its cast: 1 for the index, "" for the group id, feed id and token, and true for first use.
 */
package com.syvero.utils;

import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

public enum SpAPI {
    THIS;

    /**
     * Key names inside the file. Renaming one leaves values stored under the old key unreachable.
     */
    String F_LJ = "f_LJ";
    String ID_LJGROUPID = "id_LJGroupId";
    String ID_FEEDID = "id_LJFeedId";
    String ID_token = "id_TOKEN";
    String ID_isFirstUse = "id_isFirstUse";
    String ID_index = "id_index";

    public int getIndex() {
        return (int) SpUtils.getParam(F_LJ, AppContextUtils.getAppContext(), ID_index, 1);
    }

    public void setIndex(int index) {
        SpUtils.setParam(F_LJ, AppContextUtils.getAppContext(), ID_index, index);
    }

    public void setGroupId(String groupId) {
        SpUtils.setParam(F_LJ, AppContextUtils.getAppContext(), ID_LJGROUPID, groupId);
    }

    public String getGroupId() {
        return (String) SpUtils.getParam(F_LJ, AppContextUtils.getAppContext(), ID_LJGROUPID, "");
    }

    public void setFeedId(String feedId) {
        SpUtils.setParam(F_LJ, AppContextUtils.getAppContext(), ID_FEEDID, feedId);
    }

    public String getFeedId() {
        return (String) SpUtils.getParam(F_LJ, AppContextUtils.getAppContext(), ID_FEEDID, "");
    }

    public void setToken(String token) {
        // The token key is prefixed with the current user id, so each user keeps a separate token;
        // user "42" writes under "42&&&id_TOKEN".
        SpUtils.setParam(F_LJ, AppContextUtils.getAppContext(), SharedPreferencesUtil.getInstance().getUserId() + "&&&" + ID_token, token);
    }

    public String getToken() {
        return (String) SpUtils.getParam(F_LJ, AppContextUtils.getAppContext(), SharedPreferencesUtil.getInstance().getUserId() + "&&&" + ID_token, "");
    }

    public void setFirstUse(boolean isFirst) {
        SpUtils.setParam(F_LJ, AppContextUtils.getAppContext(), ID_isFirstUse, isFirst);
    }

    public boolean isFirstUse() {
        // Returns true until setFirstUse stores a value.
        return (boolean) SpUtils.getParam(F_LJ, AppContextUtils.getAppContext(), ID_isFirstUse, true);
    }
}
