/*
 * Builds, in code, a dialog with a spinner and a text line side by side, and show(String) fills
 * the line before showing the dialog.
 */
package com.syvero.toon.common.ui.view.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog with a line of text.
 */
public class IssLoadingDialog extends Dialog {

    private final TextView text;

    public IssLoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Paddings here are raw pixels and are not scaled by screen density.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setPadding(24, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    public void show(String content) {
        // The text is set before show so the dialog never appears with the previous message.
        text.setText(content);
        show();
    }
}
