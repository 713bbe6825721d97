/*
 * Asks the router provider registered under the toon scheme and forumProvider host for a
 * permission type, given a card feed id and a group feed id. Errors reported through the Reject
 * callback or thrown by the open call are printed and swallowed.
 */
package com.syvero.forum.view;

import com.syvero.forum.router.BaseModuleRouter;
import com.solbeto.router.AndroidRouter;
import com.solbeto.router.Reject;

import java.util.HashMap;

public class ForumModuleRouter extends BaseModuleRouter {
    public static final String scheme = "toon";
    public static final String host = "forumProvider";

    public static Integer getPermissionType(String cardFeedId, String groupFeedId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardFeedId", cardFeedId);
        params.put("groupFeedId", groupFeedId);

        Object result = null;
        try {
            result = AndroidRouter.open(scheme, host, "/getPermissionType", params).getValue(new Reject() {
                @Override
                public void call(Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or non-Integer result, including one left null after an exception, yields -1,
        // so callers never receive null despite the Integer return type.
        int dataResult = -1;
        if (result instanceof Integer) {
            dataResult = (Integer) result;
        }
        return dataResult;
    }
}
