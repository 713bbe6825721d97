package com.syvero.trends.util;

import android.text.TextUtils;

/**
 * Turns the addresses the backend gives (full, scheme-relative or bare) into http URLs.
 */
public class UrlUtils {

    public static String getHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return "http://" + url;
    }
}
