package com.syvero.stubs;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.syvero.toon.common.utils.SharedPreferencesUtil;

/**
 * Stand-in for the platform's sign-in, version check and device info (route toon://userProvider):
 * signs a local user in at once.
 */
public class UserProvider {

    public void openLoginActivity(Activity activity, String prompt, String phone, int themeType) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // the platform's user ids are numbers
        String userId = TextUtils.isEmpty(phone) ? String.valueOf(Math.abs((long) String.valueOf(deviceId).hashCode())) : phone;
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.putString(SharedPreferencesUtil.USER_ID, userId);
        sp.putString(SharedPreferencesUtil.TOKEN, "t" + userId);
        sp.putIsLoginSuccess(true);
        Toast.makeText(activity, "sign-in stand-in: signed in as " + userId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Version check and device info are the platform's: logged with what they got.
     */
    public void checkVersion(Activity activity) {
        Log.i("UserProvider", "version-check stand-in: checkVersion from " + activity.getClass().getSimpleName());
    }

    public void updateDeviceInfo() {
        Log.i("UserProvider", "device-info stand-in: updateDeviceInfo for " + SharedPreferencesUtil.getInstance().getUserId());
    }
}
