package com.syvero.toon.business.workbench.bean;

/**
 * One function of the work bench; only items whose show flag is on are listed.
 */
public class WorkBenchUserFunctionItem {

    private int id;
    private String title;
    private int localIcon;
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
