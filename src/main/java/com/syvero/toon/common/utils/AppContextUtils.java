/*
 * Keeps one application Context in a static field for helpers that have no Context of their own;
 * getAppContext returns null until initApp has run.
 */
package com.syvero.toon.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Holds the application context, set by the Application at start.
 */
public class AppContextUtils {

    private static Context appContext;

    public static void initApp(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty PackageInfo rather than null, and its versionName
            // is then null.
            return new PackageInfo();
        }
    }
}
