/*
 * Logs msg at error level under the fixed tag "MyLog".
 */
package com.syvero.doorguard.common;

import android.util.Log;

public class MyLog {

    public static void e(String msg) {
        Log.e("MyLog", msg);
    }
}
