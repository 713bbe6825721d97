package com.syvero.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.common.utils.ScreenUtil;

/**
 * The village tag of a topic's author: small white text on the village colour.
 */
public class LjTypeView extends TextView {

    public LjTypeView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(getResources().getColor(R.color.white_forum));
        setBackgroundResource(R.drawable.lj_type_view_bg);
        setGravity(Gravity.CENTER);
        setPadding(ScreenUtil.dp2px(4), 0, ScreenUtil.dp2px(4), 0);
        setSingleLine(true);
    }
}
