/*
 * One content record: title, classify and content ids, source, group feed id, and a long
 * createTime.
 */
package com.syvero.bean;

public class TNPContentOutput {

    public String basetitle;
    public String classifyId;
    public String contentId;
    public long createTime;
    public String from;
    public String groupFeedId;
}
