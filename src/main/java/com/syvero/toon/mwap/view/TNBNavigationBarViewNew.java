/*
 * Builds, in code, a 48dp bar of four text items over a TNBWebView that fills the rest of the
 * height. The web view's chrome client copies each received page title into the bar unless
 * setTitle has fixed one. setBack, setClose and setShare attach the click handlers, and setClose
 * and setShare also set visibility for their items.
 */
package com.syvero.toon.mwap.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A web page with its navigation bar: back (left), the title, close and share (right), and the
 * TNBWebView below. Without a title of its own the bar shows the page's title.
 */
public class TNBNavigationBarViewNew extends LinearLayout {

    private final TNBWebView tnbWebView;
    private final TextView back;
    private final TextView title;
    private final TextView close;
    private final TextView share;
    /**
     * True while a non-empty title set through setTitle overrides the page titles.
     */
    private boolean fixedTitle;

    public TNBNavigationBarViewNew(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.rgb(0xF8, 0xF8, 0xF8));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // Items are added left to right in call order: back, title, close, share.
        back = item(bar, 0);
        // Weight 1 with zero width lets the title take all the width the three wrapped items
        // leave.
        title = item(bar, 1);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        close = item(bar, 0);
        close.setText("关闭");
        share = item(bar, 0);
        share.setText("分享");
        tnbWebView = new TNBWebView(context);
        tnbWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                if (!fixedTitle) {
                    title.setText(text);
                }
            }
        });
        addView(tnbWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private TextView item(LinearLayout bar, int weight) {
        TextView view = new TextView(getContext());
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x00, 0x7A, 0xFF));
        // Padding is in raw pixels and is not scaled by density.
        view.setPadding(24, 0, 24, 0);
        bar.addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    public TNBWebView getTnbWebView() {
        return tnbWebView;
    }

    public void setTitle(String text) {
        // A null or empty title unfixes the title, so the next page title shows again; until then
        // the bar shows no title.
        fixedTitle = text != null && text.length() > 0;
        title.setText(text);
    }

    public void setBack(String text, View.OnClickListener listener) {
        // A null or empty label falls back to the default back text.
        back.setText(text == null || text.length() == 0 ? "返回" : text);
        back.setOnClickListener(listener);
    }

    public void setClose(boolean hide, View.OnClickListener listener) {
        close.setVisibility(hide ? GONE : VISIBLE);
        // The listener is attached even when the item is hidden.
        close.setOnClickListener(listener);
    }

    public void setShare(boolean hide, View.OnClickListener listener) {
        share.setVisibility(hide ? GONE : VISIBLE);
        share.setOnClickListener(listener);
    }
}
