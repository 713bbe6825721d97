/*
 * Wraps the pull-to-refresh base around a RecyclerView and turns its two gestures into the
 * RefreshListener and LoadListener callbacks. Pull-up loading is on only while more pages are
 * expected and a load listener is set, and setHasMore keeps that switch and the end-of-list footer
 * in step. A scroll that comes to rest at the bottom starts the same load as a pull-up. Callers
 * end each round with finishRefresh or finishLoad, which clears the running state so the next
 * gesture can fire.
 */
package com.syvero.toon.common.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshBase;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;

/**
 * A paged list: holds the RecyclerView com.solvotec.im.R.id.id_content_view. A pull-down calls the
 * refresh listener; a pull-up or a scroll that ends at the last row calls the load listener while
 * more pages are expected (setHasMore). Without more pages the end is shown under the list.
 */
public class RefreshLoadLayout extends PullToRefreshRecyclerView {

    public interface RefreshListener {
        void onRefresh(RefreshLoadLayout layout);
    }

    public interface LoadListener {
        void onLoad(RefreshLoadLayout layout);
    }

    public static class EmptyRefreshListener implements RefreshListener {
        @Override
        public void onRefresh(RefreshLoadLayout layout) {
        }
    }

    public static class EmptyLoadListener implements LoadListener {
        @Override
        public void onLoad(RefreshLoadLayout layout) {
        }
    }

    private RefreshListener mRefreshListener;
    private LoadListener mLoadListener;
    /**
     * Starts true so that a load listener set before any page has arrived enables pull-up loading
     * at once.
     */
    private boolean mHasMore = true;

    public RefreshLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(RefreshLoadLayout.this);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // There is no null check here because pull-up reaches this point only after
                // canPullUp has passed, and setHasMore enables pull-load only while mLoadListener
                // is set.
                mLoadListener.onLoad(RefreshLoadLayout.this);
            }
        });
        mRefreshableView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Auto-load: when scrolling stops and the list cannot scroll further down,
                // canPullUp also requires pull-load to be on and no load to be running, so each
                // stop at the bottom starts at most one load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canPullUp()) {
                    startPullUp();
                }
            }
        });
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView view = new RecyclerView(context);
        view.setId(R.id.id_content_view);
        return view;
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setLoadListener(LoadListener listener) {
        mLoadListener = listener;
        // Re-applies the current flag so that pull-load turns on, or off for a null listener, now
        // that the listener has changed.
        setHasMore(mHasMore);
    }

    public void finishRefresh() {
        onPullDownRefreshComplete();
    }

    public void finishLoad(boolean hasMore) {
        // Order matters: setFooterText is skipped while a load runs, so mLoading must be cleared
        // first or the end-of-list text would not appear.
        onPullUpRefreshComplete();
        setHasMore(hasMore);
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        setPullLoadEnabled(hasMore && mLoadListener != null);
        // Null hides the footer; with no more pages it shows the pull_no_more text instead.
        setFooterText(hasMore ? null : getResources().getString(R.string.pull_no_more));
    }
}
