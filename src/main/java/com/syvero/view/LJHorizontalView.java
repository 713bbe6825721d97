package com.syvero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Header row of an older-home section: a horizontal row, vertically centred, holding the views
 * its layout puts in it (the section title).
 */
public class LJHorizontalView extends LinearLayout {

    public LJHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
