package com.syvero.stubs;

import android.util.Log;

/**
 * Stand-in for the platform's colleague and address-book stores and their sync (routes
 * toon://companyContactProvider, toon://addressBookProvider; ContactProvider's sync calls too):
 * each call is counted under its name in PlatformState and logged.
 */
public class ContactSyncProvider {

    static void record(String name) {
        int count = PlatformState.sp().getInt(name, 0) + 1;
        PlatformState.sp().edit().putInt(name, count).apply();
        Log.i("ContactSyncProvider", "contacts stand-in: " + name + " #" + count);
    }

    public void clearColleagueData() {
        record("clearColleagueData");
    }

    public void updateAddressBookData() {
        record("updateAddressBookData");
    }
}
