/*
 * Request with feedid, toontype and userid, all kept as strings.
 */
package com.syvero.bean;

public class TNPFriendInput {

    public String feedid;
    public String toontype;
    public String userid;
}
