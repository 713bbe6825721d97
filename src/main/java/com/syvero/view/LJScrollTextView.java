/*
 * Cycles through a list of strings by sliding two stacked TextViews up, one step every three
 * seconds. One Runnable on a Handler fills one view with the current entry and the other with the
 * next, animates both and reposts itself. stopScroll removes it by that same instance. setList
 * needs a non-null, non-empty list before startScroll, because run indexes into it at once.
 */
package com.syvero.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvero.toon.R;

import java.util.List;

public class LJScrollTextView extends LinearLayout {
    private TextView mBannerTV1;
    private TextView mBannerTV2;
    private Handler handler;
    private Runnable runnable;
    private boolean isShow;
    private List<String> list;
    private int position;
    private int offsetY;
    private int endY1;
    private int startY1;
    private int startY2;
    private int endY2;

    public LJScrollTextView(Context context) {
        this(context, null);
    }

    public LJScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LJScrollTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isShow = false;
        position = 0;
        offsetY = 100;
        View view = LayoutInflater.from(context).inflate(R.layout.lj_item_scroll_text, this);
        mBannerTV1 = (TextView) view.findViewById(R.id.tv_one);
        mBannerTV2 = (TextView) view.findViewById(R.id.tv_two);
        // A Handler built with no Looper uses the constructing thread's looper, so run executes on
        // the thread that created this view.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // isShow flips on each run, which swaps the view that gets the current entry. With
                // three items, position goes from 0 to 1, then from 1 to 2, then resets to 0
                // because it equals the last index.
                isShow = !isShow;
                if (position == list.size() - 1) {
                    position = 0;
                }
                if (isShow) {
                    mBannerTV1.setText(list.get(position++));
                    // For a single item, position becomes 1 and the modulo brings the index back
                    // to 0.
                    mBannerTV2.setText(list.get(position % list.size()));
                } else {
                    mBannerTV2.setText(list.get(position++));
                    mBannerTV1.setText(list.get(position % list.size()));
                }
                // When isShow is true, view one moves from 0 to -offsetY and view two from offsetY
                // to 0. Otherwise view one rises from offsetY to 0 and view two goes to -offsetY.
                // Both animations last 300 ms, in pixels.
                startY1 = isShow ? 0 : offsetY;
                endY1 = isShow ? -offsetY : 0;
                ObjectAnimator.ofFloat(mBannerTV1, "translationY", startY1, endY1).setDuration(300).start();

                startY2 = isShow ? offsetY : 0;
                endY2 = isShow ? 0 : -offsetY;
                ObjectAnimator.ofFloat(mBannerTV2, "translationY", startY2, endY2).setDuration(300).start();
                handler.postDelayed(runnable, 3000);
            }
        };
    }


    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void startScroll() {
        handler.post(runnable);
    }

    public void stopScroll() {
        handler.removeCallbacks(runnable);
    }
}
