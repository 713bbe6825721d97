/*
 * Gives the device id and the app version name, preferring the device id the app stored itself.
 */
package com.syvero.toon.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class SysUtils {

    /**
     * The stored device id, else the system's Android id.
     */
    public static String getDeviceId(Context context) {
        String id = SharedPreferencesUtil.getInstance().getDeviceId();
        // TextUtils.isEmpty covers both null and the empty default, so an unset stored id falls
        // back to ANDROID_ID.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null: a missing system id becomes the empty string.
        return id == null ? "" : id;
    }

    public static String getVersion(Context context) {
        // Null when the package lookup fails, because the fallback PackageInfo is empty.
        return AppContextUtils.getPackageInfo(context).versionName;
    }
}
