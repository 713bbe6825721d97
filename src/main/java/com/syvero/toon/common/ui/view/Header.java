/*
 * Builds a screen's title bar directly into a given container. The Builder's constructor already
 * adds a centred title view to the container, so merely creating a Builder changes the layout.
 * setTitle and setBackButton change views in place, and build only wraps the container.
 */
package com.syvero.toon.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of a screen, drawn into the screen's header container: a centred title and an
 * optional back button on the left.
 */
public class Header {

    private final RelativeLayout container;

    private Header(RelativeLayout container) {
        this.container = container;
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public static class Builder {
        private final Context context;
        private final RelativeLayout container;
        private final TextView title;
        private TextView back;

        public Builder(Context context, RelativeLayout container) {
            this.context = context;
            this.container = container;
            title = new TextView(context);
            // Text size is in sp, the default unit of setTextSize.
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The title fills the bar's height and is centred in it, so with centre gravity its
            // text sits in the middle both ways.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(title, params);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setBackButton(View.OnClickListener listener) {
            // The back view is created and added only once; later calls just replace its click
            // listener.
            if (back == null) {
                back = new TextView(context);
                back.setText("返回");
                back.setTextSize(16);
                back.setTextColor(Color.rgb(0x00, 0x7A, 0xFF));
                back.setGravity(Gravity.CENTER);
                // Padding values are pixels, since setPadding takes pixels.
                back.setPadding(24, 0, 24, 0);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                container.addView(back, params);
            }
            back.setOnClickListener(listener);
            return this;
        }

        public Header build() {
            return new Header(container);
        }
    }
}
