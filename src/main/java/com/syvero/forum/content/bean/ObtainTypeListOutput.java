package com.syvero.forum.content.bean;

import java.util.List;

/**
 * The topic types (classifies) of a group.
 */
public class ObtainTypeListOutput {
    private List<TopicTypeBean> list;

    public List<TopicTypeBean> getList() {
        return list;
    }
}
