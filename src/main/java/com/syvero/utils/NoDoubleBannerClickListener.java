/*
 * Passes a banner click to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME ms have passed
 * since the last click that was passed on. For example, clicks at 10000, 11400 and 11600 ms fire
 * at 10000 and 11600.
 */
package com.syvero.utils;

import com.youth.banner.listener.OnBannerListener;

import java.util.Calendar;

public abstract class NoDoubleBannerClickListener implements OnBannerListener {


    // 两次点击按钮之间的点击间隔不能少于1500毫秒

    public static final int MIN_CLICK_DELAY_TIME = 1500;

    private long lastClickTime = 0;


    @Override

    public void OnBannerClick(int position) {

        long currentTime = Calendar.getInstance().getTimeInMillis();//获取系统当前时间

        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {

            lastClickTime = currentTime;

            onNoDoubleClick(position);

        }

    }


    protected abstract void onNoDoubleClick(int position);

}
