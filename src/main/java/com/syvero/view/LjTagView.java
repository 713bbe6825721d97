package com.syvero.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.common.utils.ScreenUtil;

/**
 * The classify tag of a topic: framed text that opens the classify's topic list when tapped.
 */
public class LjTagView extends TextView {

    public LjTagView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(getResources().getColor(R.color.color_forum_tag));
        setBackgroundResource(R.drawable.content_forum_name_corners);
        setGravity(Gravity.CENTER);
        setPadding(ScreenUtil.dp2px(6), ScreenUtil.dp2px(2), ScreenUtil.dp2px(6), ScreenUtil.dp2px(2));
        setSingleLine(true);
    }
}
