package com.syvero.bean;

/**
 * One entry of the chat panel's "more" functions: title, the normal and highlighted selector
 * names, type name and position.
 */
public class LJExtensibleMessageInputBean {
    private String title;
    private String normal;
    private String highlight;
    private String typeName;
    private int index;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
