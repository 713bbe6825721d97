package com.syvero.forum.content.bean;

/**
 * One topic type (classify) of a group.
 */
public class TopicTypeBean {
    private String classifyId;
    private String classifyName;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
