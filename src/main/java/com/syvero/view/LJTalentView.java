package com.syvero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Footer of the older home's talent row: a centred row holding the views its layout puts in it.
 */
public class LJTalentView extends LinearLayout {

    public LJTalentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
