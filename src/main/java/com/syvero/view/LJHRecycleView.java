package com.syvero.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A sideways list inside the home page's vertical list: while it is touched, the parent does not
 * take the gesture, so a horizontal swipe scrolls this list.
 */
public class LJHRecycleView extends RecyclerView {

    public LJHRecycleView(Context context) {
        super(context);
    }

    public LJHRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
