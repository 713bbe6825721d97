/*
 * Forwards null checks on strings to StringsUtils.isNull in the common utilities.
 */
package com.syvero.search.util;

import com.syvero.toon.common.utils.StringsUtils;

public class StringUtils {

    public static boolean isNull(String s) {
        return StringsUtils.isNull(s);
    }
}
