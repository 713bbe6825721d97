/*
 * Records analytics events. Each public method packs its arguments into a fresh JSONObject under
 * fixed keys and passes it with a fixed event name to BuriedPointUtil.track. The methods share the
 * static json field and replace it at the start of each call, except openGLTneighborHere, which
 * builds a local object. getTypeName turns a content-type code into a label for the banner and
 * activity events. Any exception thrown while building or tracking is caught and dropped, so
 * callers never see a failure and the event is simply not sent.
 */
package com.syvero.utils;

import com.syvero.configs.LJConfig;
import com.syvero.forum.utils.BuriedPointUtil;
import com.syvero.network.qiniu.utils.StringUtils;
import com.syvero.toon.common.utils.StringsUtils;

import org.json.JSONObject;

public class LJBuriedPointUtil {
    /**
     * Maps a type code string to a fixed label, and each of "0" through "5" and "-1" has one. Any
     * other code, such as "7", gives the empty string, as do null and any value
     * StringsUtils.isNull rejects.
     */
    public static String getTypeName(String type) {
        String typeName = "";
        // The guard keeps a null out of the string switch, where it would throw a
        // NullPointerException.
        if (!StringsUtils.isNull(type)) {
            switch (type) {
                case "0":
                    typeName = "超链接";
                    break;
                case "1":
                    typeName = "H5应用";
                    break;
                case "2":
                    typeName = "原生话题贴";
                    break;
                case "3":
                    typeName = "门禁";
                    break;
                case "4":
                    typeName = "小组";
                    break;
                case "5":
                    typeName = "群聊";
                    break;
                case "-1":
                    typeName = "更多";
                    break;
            }
        }
        return typeName;
    }

    /**
     * Scratch object shared by the tracking methods. Each call replaces it before filling it, so
     * no keys carry over from an earlier event.
     */
    private static JSONObject json;

    //打开小组详情页
    public static void openGroup(String group_id, String group_name) {
        // Sends GroupSee with the group id and name. An exception is swallowed, so the event is
        // just dropped.
        try {
            json = new JSONObject();
            json.put("group_id", group_id);
            json.put("group_name", group_name);
            BuriedPointUtil.track("GroupSee", json);
        } catch (Exception e) {

        }
    }

    /**
     * Sends PostCategoryLabel. Note that tagName is stored under content_name, while content_tag
     * holds its own argument.
     */
    public static void openHomeTagList(String group_id, String group_name, String tagName, String content_tag, String content_id) {
        try {
            json = new JSONObject();
            json.put("group_id", group_id);
            json.put("group_name", group_name);
            json.put("content_id", content_id);
            json.put("content_tag", content_tag);
            json.put("content_name", tagName);
            BuriedPointUtil.track("PostCategoryLabel", json);
        } catch (Exception e) {
        }
    }

    /**
     * Sends HomePageMore with only the source page that the caller passes.
     */
    public static void openHomeMore(String source_page) {
        try {
            json = new JSONObject();
            json.put("source_page", source_page);
            BuriedPointUtil.track("HomePageMore", json);
        } catch (Exception e) {
        }
    }

    //打开小组内容详情页
    public static void groupContentSee(String group_id, String group_name, String content_id, String content_source, String content_name, String content_tag) {
        try {
            json = new JSONObject();
            json.put("group_id", group_id);
            json.put("group_name", group_name);
            json.put("content_id", content_id);
            // Null or empty name and tag are written as empty strings, so both keys are present in
            // the event.
            json.put("content_name", StringUtils.isNullOrEmpty(content_name) ? "" : content_name);
            json.put("content_tag", StringUtils.isNullOrEmpty(content_tag) ? "" : content_tag);
            // The source page comes from the shared LJConfig.pageSource value at call time, not
            // from an argument, so it reflects whatever was last stored there.
            json.put("source_page", LJConfig.pageSource);
            json.put("content_source", content_source);

            BuriedPointUtil.track("GroupContentSee", json);
        } catch (Exception e) {
        }
    }

    //热点、首页cell切换
    public static void openCellSwitchButton() {
        // Sends CellSwitchButton with an empty property object.
        try {
            json = new JSONObject();
            BuriedPointUtil.track("CellSwitchButton", json);
        } catch (Exception e) {
        }
    }

    //点击底部导航栏
    public static void openClickCell(String cell_name) {
        // Sends ClickCell with the name of the tapped bottom bar cell.
        try {
            json = new JSONObject();
            json.put("cell_name", cell_name);

            BuriedPointUtil.track("ClickCell", json);
        } catch (Exception e) {
        }
    }

    //迎宾屏触达
    public static void openCommunityReach(String card_id, String card_name) {
        // Sends CommunityReach with the card id and name.
        try {
            json = new JSONObject();
            json.put("card_id", card_id);
            json.put("card_name", card_name);

            BuriedPointUtil.track("CommunityReach", json);
        } catch (Exception e) {
        }
    }

    //打开商品详情页
    public static void openRecommendGoods(String content_name, String content_id) {
        // Sends RecommendGoods with the goods name and id.
        try {
            json = new JSONObject();
            json.put("content_name", content_name);
            json.put("content_id", content_id);

            BuriedPointUtil.track("RecommendGoods", json);
        } catch (Exception e) {
        }
    }

    //***********************卡片******************************
//    点击banner
    public static void openGLTbanner(String banner_url, String content_type) {
        try {
            json = new JSONObject();
            json.put("banner_url", banner_url);
            // The raw code is turned into its label here, so the event carries the label rather
            // than the code. An unknown code is sent as an empty string.
            json.put("content_type", getTypeName(content_type));
            BuriedPointUtil.track("GLTbanner", json);
        } catch (Exception e) {
        }
    }

    //点击论坛列表切换
    public static void openGLTswitch() {
        // Sends GLTswitch with no properties.
        try {
            json = new JSONObject();
            BuriedPointUtil.track("GLTswitch", json);
        } catch (Exception e) {
        }
    }

    //打开社区
    public static void openGLTComSwitch(String group_name) {
        // Sends GLTComSwitch with the community name.
        try {
            json = new JSONObject();
            json.put("group_name", group_name);
            BuriedPointUtil.track("GLTComSwitch", json);
        } catch (Exception e) {
        }
    }

    //打开小组
    public static void openGLTComCards(String group_name) {
        // Sends GLTComCards with the group name.
        try {
            json = new JSONObject();
            json.put("group_name", group_name);
            BuriedPointUtil.track("GLTComCards", json);
        } catch (Exception e) {
        }
    }

    //点击我的邻里
    public static void openGLTneighborHere(String group_name) {
        try {
            // A local object is built here, so this call leaves the shared json field untouched.
            JSONObject json = new JSONObject();
            json.put("group_name", group_name);
            BuriedPointUtil.track("GLTneighborHere", json);
        } catch (Exception e) {
        }
    }

    //点击快捷入口
    public static void openGLTOpenAppSee(String app_id, String app_name, String app_url) {
        // Sends GLTOpenAppSee with the shortcut's app id, name and url.
        try {
            json = new JSONObject();
            json.put("app_id", app_id);
            json.put("app_name", app_name);
            json.put("app_url", app_url);
            BuriedPointUtil.track("GLTOpenAppSee", json);
        } catch (Exception e) {
        }
    }

    //点击内容
    public static void openGLTcontentClick(String Module_type, String content_tag, String content_id, String content_name) {
        // Sends GLTcontentClick. The key is written as Module_type with a capital M, unlike the
        // other lower-case keys.
        try {
            json = new JSONObject();
            json.put("Module_type", Module_type);
            json.put("content_tag", content_tag);
            json.put("content_id", content_id);
            json.put("content_name", content_name);
            BuriedPointUtil.track("GLTcontentClick", json);
        } catch (Exception e) {
        }
    }

    //点击热议榜单
    public static void openGLTRHead(String content_name, String content_id) {
        // Sends GLTRHead with the name and id of the hot list item.
        try {
            json = new JSONObject();
            json.put("content_name", content_name);
            json.put("content_id", content_id);
            BuriedPointUtil.track("GLTRHead", json);
        } catch (Exception e) {
        }
    }

    //点击达人
    public static void openGLTMasterClick(String master_name, String master_id) {
        // Sends GLTMasterClick with the master's name and id.
        try {
            json = new JSONObject();
            json.put("master_name", master_name);
            json.put("master_id", master_id);
            BuriedPointUtil.track("GLTMasterClick", json);
        } catch (Exception e) {
        }
    }

    //点击达人更多
    public static void openGLTMasterClickM() {
        // Sends GLTMasterClickM with no properties.
        try {
            json = new JSONObject();
            BuriedPointUtil.track("GLTMasterClickM", json);
        } catch (Exception e) {
        }
    }

    //点击活动
    public static void openGLTActivityClick(String activity_name, String activity_id, String content_type) {
        try {
            json = new JSONObject();
            json.put("activity_name", activity_name);
            json.put("activity_id", activity_id);
            // As in openGLTbanner, content_type is sent as its label from getTypeName, not as the
            // raw code.
            json.put("content_type", getTypeName(content_type));
            BuriedPointUtil.track("GLTActivityClick", json);
        } catch (Exception e) {
        }
    }

    //点击小组
    public static void openGLTGroupClick(String group_name, String group_id) {
        // Sends GLTGroupClick with the group name and id.
        try {
            json = new JSONObject();
            json.put("group_name", group_name);
            json.put("group_id", group_id);
            BuriedPointUtil.track("GLTGroupClick", json);
        } catch (Exception e) {
        }
    }

    //点击推荐活动”更多”文本
    public static void openGLTActivityClickM() {
        // Sends GLTActivityClickM with no properties.
        try {
            json = new JSONObject();
            BuriedPointUtil.track("GLTActivityClickM", json);
        } catch (Exception e) {
        }
    }

    //点击推荐小组”更多”文本
    public static void openGLTGroupClickM() {
        // Sends GLTGroupClickM with no properties.
        try {
            json = new JSONObject();
            BuriedPointUtil.track("GLTGroupClickM", json);
        } catch (Exception e) {
        }
    }
}
