package com.syvero.stubs;

import android.util.Log;

import com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.toon.router.provider.group.TNPGroupAcceptJoinOutputForm;

import rx.Observable;

/**
 * Stand-in for the platform's group service (route toon://forumProvider): member counts and join
 * applications go to the backend stand-in; an accepted join stores the card as a member of the
 * group (permission type 1) in PlatformState, where getPermissionType reads it (0: not a member).
 */
public class ForumProvider {

    public static final String HOST = "api.group.example";

    public Observable<TNPGetGroupMemberCountOutput> getGroupMemberCountRX(TNPGetGroupMemberCountInput inputForm) {
        return Backend.call(HOST, "/group/getGroupMemberCount", inputForm, TNPGetGroupMemberCountOutput.class);
    }

    public Observable<TNPGroupAcceptJoinOutputForm> applyJoinGroupRX(final TNPApplyJoinGroupInputForm input) {
        return Backend.call(HOST, "/group/applyJoinGroup", input, TNPGroupAcceptJoinOutputForm.class)
                .doOnNext(accepted -> {
                    Log.i("ForumProvider", "group stand-in: " + input.getCardFeedId() + " joined " + input.getFeedId());
                    PlatformState.sp().edit().putInt(key(input.getCardFeedId(), input.getFeedId()), 1).apply();
                });
    }

    public Integer getPermissionType(String cardFeedId, String groupFeedId) {
        return PlatformState.sp().getInt(key(cardFeedId, groupFeedId), 0);
    }

    private static String key(String cardFeedId, String groupFeedId) {
        return "permission_" + groupFeedId + "_" + cardFeedId;
    }
}
