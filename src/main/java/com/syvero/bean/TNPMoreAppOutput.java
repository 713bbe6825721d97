package com.syvero.bean;

/**
 * One entry of the app list. sort, id, type and publish are numeric in the sample but are held as
 * Strings.
 */
public class TNPMoreAppOutput {
    /**
     * insert_time : string
     * app_id : string
     * go_group_id : string
     * del_status : string
     * group_chat_id : string
     * sort : 0
     * name : string
     * group_id : string
     * image : string
     * id : 4581
     * type : 1
     * url : string
     * publish : 1
     * operate_time : string
     * sub_title : 转型指南，为你定制转行路线
     * operate : string
     * card_id : string
     */

    public String insert_time;
    public String app_id;
    public String go_group_id;
    public String del_status;
    public String group_chat_id;
    public String sort;
    public String name;
    public String group_id;
    public String image;
    public String id;
    public String type;
    public String url;
    public String publish;
    public String operate_time;
    public String sub_title;
    public String operate;
    public String card_id;
}
