/*
 * Holds app-wide constants and mutable static fields for the forum and neighborhood screens. These
 * include page-source labels, jump request codes, the current group's id and name, and a map of
 * positions, all shared by any code that reads or writes these statics.
 */
package com.syvero.configs;

import java.util.HashMap;
import java.util.Map;

public class LJConfig {

    public static final String FORUMID = "forumId";

    public static final String PAGEFORUM= "小区小组页";//小区小组页
    public static final String PAGEHOME="首页";//首页
    public static final String PAGEFOURMTAG ="话题汇聚页";//话题汇聚页

    public static final int TORICHDETAIL = 2017;

    public static final int TOVILLAGES= 2018;//跳转小区小组页

    //神策，跳转来源
    public static String pageSource = PAGEHOME;

    //小组Id
    public static String GroupId = "";
    /**
     * Kept separate from GroupId, so setting one does not update the other.
     */
    public static String LISTMANAGER_GroupId = "";
    //小组名称
    public static String GroupName = "";

    public static Map<Integer, Integer> currentPositionMap = new HashMap<> ();

    public static String GROUPHOME = "GROUPHOME";
    public static String BREAKNEW = "BREAKNEW";
    public static String GROUPLIST = "GROUPLIST";

}
