/*
 * On application start, keeps the instance for getInstance, which returns null before onCreate,
 * then sets up AppContextUtils and Fresco image loading.
 */
package com.syvero.toon.common.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.syvero.toon.common.utils.AppContextUtils;

public class ToonApplication extends Application {

    private static ToonApplication instance;

    public static ToonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextUtils.initApp(this);
        Fresco.initialize(this);
    }
}
