/*
 * Reads and writes single values in a private SharedPreferences file named by the caller. Integers
 * and Booleans are stored as their own types. Any other value is stored as a string through
 * toString. Reads pick the getter from the type of the default value, so a read must use a default
 * of the same type the value was written with.
 */
package com.syvero.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to a named preferences file; the default value's type picks the getter.
 */
public class SpUtils {

    public static void setParam(String fileName, Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // For example, a Long 5L falls through to the last branch and is stored as the string "5",
        // so it must be read back with a String default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no write result is returned.
        editor.apply();
    }

    public static Object getParam(String fileName, Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any default that is neither an Integer nor a Boolean is cast to String. A Long default
        // therefore throws ClassCastException, while a null default passes.
        return sp.getString(key, (String) defaultValue);
    }
}
