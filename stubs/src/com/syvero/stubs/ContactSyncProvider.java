package com.syvero.stubs;

import android.util.Log;

/**
 * Stand-in for the platform's contact stores and their sync (routes toon://contactProvider,
 * toon://companyContactProvider, toon://addressBookProvider): each call is counted under its
 * name in PlatformState and logged.
 */
public class ContactSyncProvider {

    static void record(String name) {
        int count = PlatformState.sp().getInt(name, 0) + 1;
        PlatformState.sp().edit().putInt(name, count).apply();
        Log.i("ContactSyncProvider", "contacts stand-in: " + name + " #" + count);
    }

    public void updateAllContactFeed() {
        record("updateAllContactFeed");
    }

    public void clearContactFriendData() {
        record("clearContactFriendData");
    }

    public void clearColleagueData() {
        record("clearColleagueData");
    }

    public void updateAddressBookData() {
        record("updateAddressBookData");
    }
}
