/*
 * Targets of WebToonNotify's dispatch by message type; handleNotify receives every unrecognised
 * type.
 */
package com.syvero.web;

public interface NotifyCallBackListener {

    void openMWap(NotifyCallback notifyCallback);

    void openNative(NotifyCallback notifyCallback);

    void openHtml(NotifyCallback notifyCallback);

    void handleNotify(NotifyCallback notifyCallback);

    void openMWap(String s);
}
