package com.syvero.stubs;

import com.google.gson.Gson;
import com.solbeto.router.Resolve;
import com.syvero.contact.bean.FriendUnConfirmFeed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the platform's friend relations (route toon://relationshipProvider): the friend
 * requests stored under "new_friends" (a JSON array of {feedId, status}).
 */
public class RelationshipProvider {

    public void getUnReadNewFriend(String feedId, Resolve<List<FriendUnConfirmFeed>> resolve) {
        FriendUnConfirmFeed[] stored = new Gson().fromJson(PlatformState.sp().getString("new_friends", "[]"), FriendUnConfirmFeed[].class);
        resolve.call(new ArrayList<>(Arrays.asList(stored)));
    }
}
