package com.syvero.stubs;

import android.util.Log;

import com.syvero.toon.router.provider.contact.TNPAddFriendInput;

import rx.Observable;

/**
 * Stand-in for the platform's contacts (route toon://contactProvider): a friend request goes to
 * the backend stand-in, which stores it and answers with the friend's feed id.
 */
public class ContactProvider {

    public static final String HOST = "api.contact.example";

    public Observable<Object> addFriend(TNPAddFriendInput input) {
        Log.i("ContactProvider", "contacts stand-in: friend request");
        return Backend.call(HOST, "/contact/addFriend", input, Object.class);
    }

    public void updateAllContactFeed() {
        ContactSyncProvider.record("updateAllContactFeed");
    }

    public void clearContactFriendData() {
        ContactSyncProvider.record("clearContactFriendData");
    }
}
