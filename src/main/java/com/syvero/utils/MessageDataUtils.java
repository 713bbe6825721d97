/*
 * Builds the extra-function panel entries for the message input, turns them into JSON once, and
 * hands them out in a cached map together with a group flag. getDataMaps fills the static map on
 * its first call and afterwards only rewrites isGroup, so every caller gets the same map object.
 */
package com.syvero.utils;

import com.google.gson.Gson;
import com.syvero.bean.LJExtensibleMessageInputBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDataUtils {
    /**
     * 更多item
     */
    private static List<LJExtensibleMessageInputBean> getDefaultFunctionDataList() {
        // Six entries are built from three parallel arrays read at the same index, so the arrays
        // must stay the same length. The length of titles sets the loop count.
        List<LJExtensibleMessageInputBean> dataList = new ArrayList<>();
        String[] titles = {
                "推荐",
                "位置",
                "文件",
                "收藏",
                "常用信息",
                "常用地址"
        };
        String[] selects = {
                "panel_card_selector",
                "panel_local_selector",
                "panel_file_selector",
                "panel_collect_selector",
                "panel_consult_selector",
                "panel_address_selector"
        };
        String[] typeName = {
                "推荐",
                "位置",
                "文件",
                "收藏",
                "常用信息",
                "常用地址"
        };
        for (int i = 0; i < titles.length; i++) {
            LJExtensibleMessageInputBean extensibleMessageInputBean = new LJExtensibleMessageInputBean();
            extensibleMessageInputBean.setTitle(titles[i]);
            extensibleMessageInputBean.setNormal(selects[i]);
            // Normal and highlight get the same selector name, and index i gives positions 0
            // through 5.
            extensibleMessageInputBean.setHighlight(selects[i]);
            extensibleMessageInputBean.setTypeName(typeName[i]);
            extensibleMessageInputBean.setIndex(i);
            dataList.add(extensibleMessageInputBean);
        }
        return dataList;
    }

    private static Map<String, Object> maps;

    public static Map<String, Object> getDataMaps(boolean isGroup) {
        if (maps == null) {
            maps = new HashMap<>();
            String objJson = new Gson().toJson(getDefaultFunctionDataList());//传递消息更多的
            maps.put("data", objJson);
        }
        // isGroup is set on every call, so an earlier caller still holding the map also sees the
        // latest value.
        maps.put("isGroup", isGroup);
        return maps;
    }
}
