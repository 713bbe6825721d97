package com.syvero.bean;

/**
 * Plain holder. The fields are public and default to null or 0.
 */
public class ReadInfos {
    public String identity;//用户标识
    public String forumId;  //话题id
    public int isElite;      //内容是否加精
    public int readNum;     //内容阅读数
}
