package com.syvero.toon;

import com.facebook.soloader.SoLoader;
import com.syvero.toon.common.base.ToonApplication;

/**
 * Test Application (robolectric.properties): Robolectric leaves nativeLibraryDir null, so
 * SoLoader's test mode turns native-library loading into a no-op before Fresco starts.
 */
public class TestApp extends ToonApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
