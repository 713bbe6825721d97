package com.syvero.toon.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Starts a module's screen or builds its view in the app's current version: the class of the
 * same name with the prefix "LJ" (or "BJ") in the same package when the app has one, else the
 * module's own class.
 */
public class SpecialStartActivitiesUtil {

    private static final String[] VERSION_PREFIXES = {"LJ", "BJ"};
    private static final SpecialStartActivitiesUtil INSTANCE = new SpecialStartActivitiesUtil();

    public static SpecialStartActivitiesUtil getInstance() {
        return INSTANCE;
    }

    public Class<?> getCurrentVersionClass(Class<?> cls) {
        for (String prefix : VERSION_PREFIXES) {
            String name = cls.getPackage().getName() + "." + prefix + cls.getSimpleName();
            try {
                Class<?> version = Class.forName(name);
                if (cls.isAssignableFrom(version)) {
                    return version;
                }
            } catch (ClassNotFoundException e) {
                // this version has none
            }
        }
        return cls;
    }

    public void startActivity(Activity activity, Bundle bundle, Class<?> cls) {
        specialStartActivity(activity, bundle, cls, null, 0, -1);
    }

    /**
     * From the fragment when one is given; with a requestCode of 0 or more the result comes back.
     */
    public void specialStartActivity(Activity activity, Bundle bundle, Class<?> cls, Fragment fragment, int flags, int requestCode) {
        Intent intent = new Intent(activity, getCurrentVersionClass(cls));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    public Object getCurrentVersionView(Class<?> cls, Activity activity) throws Exception {
        return getCurrentVersionClass(cls).getConstructor(Context.class).newInstance(activity);
    }
}
