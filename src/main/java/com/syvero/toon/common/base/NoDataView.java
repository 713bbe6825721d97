/*
 * Controls the empty and loading overlay inside a screen's base layout, finding its image, text
 * and button once in the constructor. show fills whichever parts its arguments ask for and raises
 * the overlay above the content; dismiss hides it.
 */
package com.syvero.toon.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.RippleView;

/**
 * The empty and loading state laid over a screen's content (layout toon_base_title).
 */
class NoDataView {

    private final View root;
    private final ImageView image;
    private final TextView text;
    private final RippleView button;

    NoDataView(View base) {
        root = base.findViewById(R.id.no_data_view);
        image = (ImageView) base.findViewById(R.id.no_data_image);
        text = (TextView) base.findViewById(R.id.no_data_text);
        button = (RippleView) base.findViewById(R.id.no_data_button);
    }

    void showLoading(boolean loading) {
        if (loading) {
            // Loading shows only the fixed text, with no image and no button.
            show(0, "努力加载", null, 0, 0, null);
        } else {
            dismiss();
        }
    }

    void show(int resId, String title, String buttonText, int width, int height,
        RippleView.OnRippleCompleteListener listener) {
        image.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            image.setImageResource(resId);
            // The image keeps its layout size unless both width and height are positive; for
            // example, 200 by 0 leaves it unchanged.
            if (width > 0 && height > 0) {
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.width = width;
                params.height = height;
                image.setLayoutParams(params);
            }
        }
        text.setText(title);
        button.setVisibility(buttonText == null ? View.GONE : View.VISIBLE);
        ((TextView) button.findViewById(R.id.no_data_button_text)).setText(buttonText);
        button.setOnRippleCompleteListener(listener);
        root.setVisibility(View.VISIBLE);
        // bringToFront moves the overlay to the top of its parent's drawing order.
        root.bringToFront();
    }

    void dismiss() {
        root.setVisibility(View.GONE);
    }
}
