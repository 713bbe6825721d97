package com.syvero.trends.bean;

/**
 * One text block of a post being written.
 */
public class RichEditBlock {
    private final String text;

    public RichEditBlock(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
