/*
 * Wraps LocalBroadcastManager so that each instance holds at most one receiver. registerReceiver
 * first drops any receiver it holds, then builds a new one. The new receiver forwards each
 * matching intent to the given callback and is registered for a single action. unregisterReceiver
 * removes the current receiver. Calling it when nothing is registered does nothing.
 */
package com.syvero.content.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * One local broadcast receiver per instance: registerReceiver listens for one action,
 * unregisterReceiver stops it.
 */
public class LocalBroadcastUtils {

    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;

    public void registerReceiver(Context context, String action, final LocalBroadcastReciveInterface callback) {
        // Unregistering first means a second registerReceiver call does not leave the previous
        // receiver listening with no handle to remove it.
        unregisterReceiver();
        manager = LocalBroadcastManager.getInstance(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // LocalBroadcastManager delivers on the main thread, so the callback runs there.
                callback.onReceive(context, intent);
            }
        };
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterReceiver() {
        // Does nothing when registerReceiver was never called or the receiver was already removed.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
        // Only the receiver is cleared. manager is kept and replaced on the next registration.
        receiver = null;
    }

    public interface LocalBroadcastReciveInterface {
        void onReceive(Context context, Intent data);
    }
}
