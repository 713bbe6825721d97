/*
 * Forwards a view click to onNoDoubleClick only if more than 1500 ms have passed since the last
 * forwarded click. Dropped clicks leave lastClickTime as it is, so they never extend the wait.
 */
package com.syvero.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {


    // 两次点击按钮之间的点击间隔不能少于1500毫秒

    public static final int MIN_CLICK_DELAY_TIME = 1500;

    private long lastClickTime = 0;


    @Override

    public void onClick(View v) {

        long currentTime = Calendar.getInstance().getTimeInMillis();//获取系统当前时间

        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {

            lastClickTime = currentTime;

            onNoDoubleClick(v);

        }

    }


    protected abstract void onNoDoubleClick(View v);

}
