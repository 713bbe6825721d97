/*
 * Defines the event-name strings passed to analytics tracking for the home banner, the home
 * quick-entry cards and app launch.
 */
package com.syvero.configs;

public class LJSensorsConfigs {

    // banner
    public static final String LJ_EVENT_NAME_MAIN_BANNER = "Hbanner";
    public static final String LJ_EVENT_NAME_MAIN_LJ ="HomeOpoly";
    // 首页快速入口
    public static final String LJ_EVENT_NAME_MAIN_MPJ = "HomeCard";
    //启动统计
    public static final String LJ_EVENT_NAME_MAIN_MOBILE_OPEN = "MobileOpen";

}
