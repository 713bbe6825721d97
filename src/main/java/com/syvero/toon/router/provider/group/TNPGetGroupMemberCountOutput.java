package com.syvero.toon.router.provider.group;

import java.util.Map;

/**
 * Member counts by group feed id.
 */
public class TNPGetGroupMemberCountOutput {

    private Map<String, Integer> userListCounts;

    public Map<String, Integer> getUserListCounts() {
        return userListCounts;
    }
}
