package com.syvero.network.utils;

/**
 * The server every request goes to: the system property toon.server (for example
 * http://127.0.0.1:8080), or "" when the hosts named in the code are used.
 */
public class AppInfoUtil {

    public static String getDomain() {
        return System.getProperty("toon.server", "");
    }
}
