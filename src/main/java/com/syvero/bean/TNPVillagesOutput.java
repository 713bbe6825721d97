package com.syvero.bean;

/**
 * One village in the list. isMine is not in the sample and defaults to false.
 */
public class TNPVillagesOutput {

    /**
     * area : 长沙
     * id : groupid
     * name : 哈哈哈哈
     * lng : 经度
     * lat : 纬度
     * image : string
     * groupFeedId : string
     * distance : string
     * recommend : 0
     * publish : 0
     */

    public String area;
    public String id;
    public String name;
    public String lng;
    public String lat;
    public String image;
    public String groupFeedId;
    public String distance;
    public String recommend;
    public String publish;
    /**
     * Set outside the payload. It is false unless assigned.
     */
    public boolean isMine;
}
