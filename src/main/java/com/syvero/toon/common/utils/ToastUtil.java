/*
 * Both methods show the same short toast through the application context, so initApp must have run
 * first; they differ only by name.
 */
package com.syvero.toon.common.utils;

import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showErrorToast(String text) {
        Toast.makeText(AppContextUtils.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showVerboseToast(String text) {
        Toast.makeText(AppContextUtils.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
