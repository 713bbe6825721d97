package com.syvero.bean;

/**
 * force_update and need_update are ints, so absent flags read 0. version_now is kept as text.
 */
public class TNPVersionOutput {
    /**
     * force_update : 1
     * url : string
     * update_content : string
     * need_update : 1
     * version_now : integer
     */

    public int force_update;
    public String url;
    public String update_content;
    public int need_update;
    public String version_now;
}
