/*
 * One activity entry with all public String fields. Every value, including id, sort and
 * operate_time, is kept as text with no conversion.
 */
package com.syvero.bean;

public class TNPActivitiesOutput {

    public String appid;
    public String button;
    public String card_groupid;
    public String card_id;
    public String group_chat_id;
    public String groupid;
    public String id;
    public String image;
    public String name;
    public String operate_id;
    public String operate_time;
    public String operator;
    public String publish;
    public String sort;
    public String sub_title;
    public String title;
    public String type;
    public String url;
    public String go_group_id;
}
