package com.syvero.relationship.bean;

import java.util.List;
import java.util.Map;

/**
 * What the invite screen hands to sharing: one map per item, keyed by the names the share layer
 * reads (shareChannel, shareContentTitle, shareContentDescribe, shareContentImageUrl,
 * shareContentUrl).
 */
public class ShareBean {

    private List<Map<String, Object>> list;

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}
