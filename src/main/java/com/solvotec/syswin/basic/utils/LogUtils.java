/*
 * Writes an info-level Android log line; a null message prints as "null".
 */
package com.solvotec.syswin.basic.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
