package com.syvero.toon.mwap.view;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the app's web pages: JavaScript on, and links open in this view so the back
 * key can walk the page history.
 */
public class TNBWebView extends WebView {

    public TNBWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
