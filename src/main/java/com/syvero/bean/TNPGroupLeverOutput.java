/*
 * One page of MyForumLevelBean entries together with paging data: page number, rows, total record
 * and page counts, and a msgId. Each field has a plain getter and setter with no checks, so
 * nothing keeps page within totalPage. levelsList stays null until it is set.
 */
package com.syvero.bean;

import com.syvero.forum.bean.MyForumLevelBean;

import java.util.List;

public class TNPGroupLeverOutput {

    private int page;
    private int rows;
    private String msgId;
    private int totalRecordNum;
    private int totalPage;
    private List<MyForumLevelBean> levelsList;

    public List<MyForumLevelBean> getLevelsList() {
        return levelsList;
    }

    public void setLevelsList(List<MyForumLevelBean> levelsList) {
        this.levelsList = levelsList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
