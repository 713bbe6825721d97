/*
 * Writes a debug-level Android log line; a null message prints as "null".
 */
package com.solvotec.logger.log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class ToonLog {

    public static void log_d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
