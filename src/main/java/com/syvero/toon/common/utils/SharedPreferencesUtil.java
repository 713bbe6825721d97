/*
 * Wraps one private preferences file behind a shared singleton, with named getters and setters for
 * fixed keys plus generic string and Gson-object access. Every call looks the file up again
 * through the application context, so AppContextUtils.initApp must have run first. Writes use
 * apply, which updates the in-memory values at once and saves them to disk in the background.
 */
package com.syvero.toon.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The signed-in user's settings, in the preferences file "toon_sp". Sign-in writes them through
 * the put methods; the screens read them.
 */
public class SharedPreferencesUtil {

    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    public static final String USER_ID = "user_id";
    public static final String DEVICE_ID = "device_id";
    public static final String MOBILE = "mobile";
    public static final String TOKEN = "token";
    private static final String LOGIN_SUCCESS = "login_success";
    private static final String LAST_USED_VERSION = "last_used_version";
    private static final String LAST_VERSION_NAME = "last_version_name";
    private static final String ENTER_INPUT_PHONE = "enter_input_phonenumber";
    private static final String CONTACT_IMPORT_HINT = "contact_import_hint";
    private static final String WORKBENCH_CHECKED_FEED_ID = "workbench_checked_feed_id";

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return AppContextUtils.getAppContext().getSharedPreferences("toon_sp", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getUserId() {
        // Missing string keys read as the empty string, not null.
        return sp().getString(USER_ID, "");
    }

    public String getDeviceId() {
        return sp().getString(DEVICE_ID, "");
    }

    public String getMobile() {
        return sp().getString(MOBILE, "");
    }

    public String getToken() {
        return sp().getString(TOKEN, "");
    }

    public boolean getIsLoginSuccess() {
        return sp().getBoolean(LOGIN_SUCCESS, false);
    }

    public void putIsLoginSuccess(boolean success) {
        sp().edit().putBoolean(LOGIN_SUCCESS, success).apply();
    }

    public int getLastUsedVersion() {
        return sp().getInt(LAST_USED_VERSION, 0);
    }

    public void putLastUsedVersion(int versionCode) {
        sp().edit().putInt(LAST_USED_VERSION, versionCode).apply();
    }

    public String getLastVersionName() {
        // Unlike the other string getters, this one reads as null when the key is absent.
        return sp().getString(LAST_VERSION_NAME, null);
    }

    /**
     * This stores the flag; it does not read it.
     */
    public void isEnterInputPhonenumber(boolean enter) {
        sp().edit().putBoolean(ENTER_INPUT_PHONE, enter).apply();
    }

    public boolean isContactImportHint() {
        return sp().getBoolean(CONTACT_IMPORT_HINT, false);
    }

    public void putWorkBenchCheckedFeedId(String feedId) {
        putString(WORKBENCH_CHECKED_FEED_ID, feedId);
    }

    public void setObject(String key, Object value) {
        // Stores the value as Gson JSON under the given key, and getObject reverses the
        // conversion.
        putString(key, new Gson().toJson(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = sp().getString(key, null);
        // An absent key gives null; otherwise Gson builds an instance of type from the stored
        // JSON.
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
