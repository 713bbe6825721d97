/*
 * A PullToRefreshRecyclerView whose only change is to the inner RecyclerView that it builds.
 */
package com.syvero.trends.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;

/**
 * A pull-to-refresh list whose list shows its vertical scroll bar.
 */
public class HasScrollBarRecyclerView extends PullToRefreshRecyclerView {

    public HasScrollBarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the RecyclerView built by the parent class and only switches on its vertical scroll
     * bar, so the parent class's own setup of that view is kept.
     */
    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = super.createRefreshableView(context, attrs);
        recyclerView.setVerticalScrollBarEnabled(true);
        return recyclerView;
    }
}
