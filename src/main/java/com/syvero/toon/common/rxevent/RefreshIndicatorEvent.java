package com.syvero.toon.common.rxevent;

/**
 * A corner count for the main screen's tab bar: functionType names the tab.
 */
public class RefreshIndicatorEvent {

    private int cornerCount;
    private String type;
    private int functionType;

    public int getCornerCount() {
        return cornerCount;
    }

    public void setCornerCount(int cornerCount) {
        this.cornerCount = cornerCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
