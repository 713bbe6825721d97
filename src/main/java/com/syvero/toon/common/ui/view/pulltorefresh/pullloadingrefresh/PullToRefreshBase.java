/*
 * Stacks a header label, the subclass's scrolling view and a footer label, and watches touch
 * gestures to tell a pull at either end from ordinary scrolling. onInterceptTouchEvent and
 * onTouchEvent both feed track, which picks a mode once per gesture, updates the label while
 * dragging and fires the listener on release. The mRefreshing and mLoading flags block a second
 * pull of the same kind until the matching onPull*RefreshComplete clears them. Subclasses supply
 * the view through createRefreshableView and may start a load directly with startPullUp.
 */
package com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvero.toon.R;

/**
 * A vertical layout around one scrolling view (the refreshable view) with a label above and below
 * it. Dragging down while the view is at its top and letting go past a threshold starts a
 * pull-down refresh; dragging up at its bottom, when pull-load is enabled, starts a pull-up load.
 * Each stays running until its onPull*RefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_DOWN = 1;
    /**
     * Mode values for track; 0 means that no pull has been recognised in the current gesture.
     */
    private static final int PULL_UP = -1;

    protected final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final float mFireDistance;
    private OnRefreshListener<T> mListener;
    private boolean mPullLoadEnabled;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private int mMode;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Drag needed to fire, 48dp in pixels: at density 2 a release must be at least 96px from
        // the down point.
        mFireDistance = 48 * getResources().getDisplayMetrics().density;
        // The order of the addView calls sets the vertical order: header, then scrolling view,
        // then footer.
        mHeader = label(context);
        // This runs inside the superclass constructor, so a subclass's own field initializers have
        // not run yet when it is called.
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the view all the space the two labels leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mFooter = label(context);
    }

    private TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        // Labels start hidden and appear only during a pull, a running refresh or load, or when a
        // footer text is set.
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * Makes the view this layout scrolls; called once from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    public void onPullDownRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    protected boolean canPullUp() {
        // canScrollVertically(1) being false means the view is at its bottom or has nothing to
        // scroll.
        return mPullLoadEnabled && !mLoading && !mRefreshableView.canScrollVertically(1);
    }

    /**
     * Starts a pull-up load as a finished drag would.
     */
    protected void startPullUp() {
        // mLoading is set before the listener runs, so a finishLoad called synchronously inside
        // the listener still leaves the state cleared.
        mLoading = true;
        show(mFooter, R.string.pull_loading);
        if (mListener != null) {
            mListener.onPullUpToRefresh(this);
        }
    }

    /**
     * Shows text under the list (null hides it) while no load runs.
     */
    protected void setFooterText(String text) {
        // While loading, the footer holds the loading text; new text is dropped, not queued, so
        // callers must set it after onPullUpRefreshComplete.
        if (!mLoading) {
            mFooter.setText(text);
            mFooter.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    private void show(TextView label, int text) {
        label.setText(text);
        label.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true once a mode is chosen takes the rest of the gesture away from the
        // scrolling view, and later events then arrive at onTouchEvent.
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        // Always true, so this layout keeps receiving the gesture's remaining events after it has
        // taken the gesture over.
        return true;
    }

    private boolean track(MotionEvent event) {
        // On ACTION_DOWN this uses the previous gesture's mDownY, but that case ignores dy.
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A mode is picked only once per gesture, after the finger passes the touch slop:
                // downward at the top with no refresh running, or upward where canPullUp allows.
                if (mMode == 0 && dy > mTouchSlop && !mRefreshing && !mRefreshableView.canScrollVertically(-1)) {
                    mMode = PULL_DOWN;
                } else if (mMode == 0 && dy < -mTouchSlop && canPullUp()) {
                    mMode = PULL_UP;
                }
                if (mMode == PULL_DOWN) {
                    // The label switches to its release prompt once the drag reaches
                    // mFireDistance, for example 100px down against a 96px threshold.
                    show(mHeader, dy >= mFireDistance ? R.string.pull_release_refresh : R.string.pull_down_refresh);
                } else if (mMode == PULL_UP) {
                    show(mFooter, -dy >= mFireDistance ? R.string.pull_release_load : R.string.pull_up_load);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a lift fires: a cancel, or a release short of mFireDistance (for example
                // 80px against 96px), just hides the label.
                boolean fire = event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mFireDistance;
                if (mMode == PULL_DOWN && fire) {
                    mRefreshing = true;
                    show(mHeader, R.string.pull_refreshing);
                    if (mListener != null) {
                        mListener.onPullDownToRefresh(this);
                    }
                } else if (mMode == PULL_DOWN) {
                    mHeader.setVisibility(GONE);
                } else if (mMode == PULL_UP && fire) {
                    startPullUp();
                } else if (mMode == PULL_UP) {
                    mFooter.setVisibility(GONE);
                }
                boolean pulled = mMode != 0;
                mMode = 0;
                // Resets the mode for the next gesture and reports whether this gesture was a
                // pull.
                return pulled;
        }
        return mMode != 0;
    }
}
