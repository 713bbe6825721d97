package com.syvero.bean;

/**
 * Every field is a String, including page. groupId is not in the sample.
 */
public class TNPVillagesInput {
    public String lat;
    public String page;
    /**
     * lng : string
     * platform : android
     * version : string
     */

    public String lng;
    public String platform;
    public String version;
    public String groupId;
}
