package com.syvero.toon.third.sensors.utils;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the platform's analytics: logs each event with its properties.
 */
public class SensorsDataUtils {

    public static void track(String event) {
        Log.i("SensorsDataUtils", "analytics stand-in: " + event);
    }

    public static void track(String event, JSONObject properties) {
        Log.i("SensorsDataUtils", "analytics stand-in: " + event + " " + properties);
    }
}
