/*
 * Receives JSON messages from page script and parses each into a NotifyCallback with Gson. It then
 * dispatches on the message's type to the listener set through setNotifyCallBackListener.
 */
package com.syvero.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WebToonNotify {

    private NotifyCallBackListener mNotifyCallBackListener;

    public WebToonNotify() {
    }

    public void setNotifyCallBackListener(NotifyCallBackListener listener) {
        this.mNotifyCallBackListener = listener;
    }

    /**
     * Callable from JavaScript. Android runs such calls on a background thread, so listener
     * methods run off the UI thread.
     */
    @JavascriptInterface
    public void getNotification(String json) {
        // An empty json, a null parse result and an empty type each end the call silently.
        // Malformed JSON makes fromJson throw JsonSyntaxException.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<NotifyCallback>() {
        }.getType();
        NotifyCallback notifyCallback = gson.fromJson(json, type);
        if (notifyCallback == null) {
            return;
        }

        String callbackType = notifyCallback.getType();
        if (TextUtils.isEmpty(callbackType)) {
            return;
        }
        // Types match case-sensitively, for example openMwap with a lower-case w. Anything else
        // goes to handleNotify, and with no listener set the message is dropped.
        switch (callbackType) {
            case "openMwap":
                if (mNotifyCallBackListener != null) {
                    mNotifyCallBackListener.openMWap(notifyCallback);
                }
                break;

            case "openNative":
                if (mNotifyCallBackListener != null) {
                    mNotifyCallBackListener.openNative(notifyCallback);
                }
                break;

            case "openHtml":
                if (mNotifyCallBackListener != null) {
                    mNotifyCallBackListener.openHtml(notifyCallback);
                }
                break;
            default:
                if (mNotifyCallBackListener != null) {
                    mNotifyCallBackListener.handleNotify(notifyCallback);
                }
                break;
        }

    }
}
