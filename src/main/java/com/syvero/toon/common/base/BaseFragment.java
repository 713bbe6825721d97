/*
 * Base for fragments with a title bar. onCreateView inflates the shared title layout, binds the
 * empty state view to it, lets the subclass fill the header container, then places the subclass's
 * content in the content container. The empty state and title methods work only after onCreateView
 * has run.
 */
package com.syvero.toon.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.Header;

/**
 * A fragment with a status bar area, a title bar and its content (layout toon_base_title).
 */
public abstract class BaseFragment extends Fragment {

    private View baseView;
    private NoDataView noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.toon_base_title, container, false);
        noDataView = new NoDataView(baseView);
        onCreateHeader((RelativeLayout) baseView.findViewById(R.id.header_container));
        View content = onCreateContentView();
        // Content already attached elsewhere is detached first, because a view can have only one
        // parent. It is then added at index 0 to fill the container, beneath the container's other
        // children; null content adds nothing.
        if (content != null) {
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            ((FrameLayout) baseView.findViewById(R.id.content_container)).addView(content, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return baseView;
    }

    protected abstract Header onCreateHeader(RelativeLayout container);

    protected abstract View onCreateContentView();

    /**
     * Hides both the header container and the line under it. Before onCreateView it does nothing.
     */
    public void hideTitleView() {
        if (baseView != null) {
            baseView.findViewById(R.id.header_container).setVisibility(View.GONE);
            baseView.findViewById(R.id.divide_line).setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the status bar area above the title.
     */
    public void setHeaderVisibility(int visibility) {
        if (baseView != null) {
            baseView.findViewById(R.id.status_bar).setVisibility(visibility);
        }
    }

    /**
     * Called when the tab showing this fragment is tapped while already selected.
     */
    public void onTabClickAgain() {
    }

    public void showLoadingNoData(boolean loading) {
        noDataView.showLoading(loading);
    }

    public void showNoDataView(int emptyState, String errorMsg, int width, int height) {
        noDataView.show(emptyState, errorMsg, null, width, height, null);
    }

    public void dismissNoDataView() {
        noDataView.dismiss();
    }
}
