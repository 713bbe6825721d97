/*
 * Plain holder of three public string fields: userid, toontype and feedid.
 */
package com.syvero.toon.business.main.bean;

public class TNPFriendInput {

    public String userid;
    public String toontype;
    public String feedid;
}
