/*
 * Converts between dp and pixels with the application context's display density, so
 * AppContextUtils.initApp must have run first.
 */
package com.syvero.toon.common.utils;

public class ScreenUtil {

    private static float density() {
        return AppContextUtils.getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 3dp gives 4.5
        // + 0.5, which becomes 5px.
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / density() + 0.5f);
    }
}
