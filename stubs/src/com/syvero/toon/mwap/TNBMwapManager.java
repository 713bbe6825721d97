package com.syvero.toon.mwap;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the platform's mini web app engine: logs the values it was started with.
 */
public class TNBMwapManager {

    public static void initMwap(Activity activity, Map<String, String> mwap) {
        Log.i("TNBMwapManager", "mwap stand-in: init with " + mwap);
    }
}
