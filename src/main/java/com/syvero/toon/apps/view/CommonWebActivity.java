/*
 * Shows a web page in a full-screen navigation bar view that takes the place of the base title
 * bar. BaseTitleActivity.onCreate builds that view through onCreateContentView, so navigationBar
 * is already set when this class's onCreate loads the extra "uri" into its web view. The bar's
 * back button sends a back key press, its close button finishes the activity, and its share button
 * passes the current page's title and URL to Share.
 */
package com.syvero.toon.apps.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.stubs.Share;
import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;
import com.syvero.toon.mwap.view.TNBNavigationBarViewNew;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's web page: loads the extra "uri" in a TNBNavigationBarViewNew whose bar shows the extra
 * "title" (else the page's), the back label "backLeft", and close and share unless
 * "is_hide_close" / "is_hide_share". Back (the bar's or the key) goes through onKeyDown.
 */
public class CommonWebActivity extends BaseTitleActivity {

    private TNBNavigationBarViewNew navigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra("uri");
        // A missing or empty "uri" leaves the web view unloaded.
        if (!TextUtils.isEmpty(uri)) {
            navigationBar.getTnbWebView().loadUrl(uri);
        }
    }

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        // The base header container is hidden and no Header is returned, because the navigation
        // bar view carries its own title and buttons.
        container.setVisibility(View.GONE);
        hideDivideLine();
        return null;
    }

    @Override
    public View onCreateContentView() {
        Intent intent = getIntent();
        navigationBar = new TNBNavigationBarViewNew(this);
        navigationBar.setTitle(intent.getStringExtra("title"));
        navigationBar.setBack(intent.getStringExtra("backLeft"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A down event followed by an up event makes a full back key press, so a tap on
                // the bar is handled on the same key path as the hardware back key.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });
        navigationBar.setClose(intent.getBooleanExtra("is_hide_close", false), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigationBar.setShare(intent.getBooleanExtra("is_hide_share", false), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and URL are read at tap time, so a share reflects the page shown now
                // rather than the one first loaded.
                Map<String, Object> page = new HashMap<>();
                page.put("shareContentTitle", navigationBar.getTnbWebView().getTitle());
                page.put("shareContentUrl", navigationBar.getTnbWebView().getUrl());
                Share.share(CommonWebActivity.this, "web", Collections.singletonList(page));
            }
        });
        return navigationBar;
    }
}
