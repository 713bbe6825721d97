package com.syvero.toon.common.utils;

public class StringsUtils {

    /**
     * True for null, empty, blank or the text "null".
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }
}
