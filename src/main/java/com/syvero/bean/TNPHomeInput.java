package com.syvero.bean;

/**
 * Input of /Main/index as the older home asks it: one page of pageSize items for a group (empty
 * group: the server's default) and the card's toon type.
 */
public class TNPHomeInput {

    private String toontype;
    private int pageSize;
    private int page;
    private String groupId;

    public void setToontype(String toontype) {
        this.toontype = toontype;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
