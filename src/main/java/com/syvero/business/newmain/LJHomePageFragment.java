/*
 * Hosts the home page list. On setup it takes the inner RecyclerView, asks the presenter to add
 * its first content, shows a loading dialog and requests a token. The presenter reaches the list
 * and the empty view through the View methods. A tap on the empty view retries the token request,
 * a repeated tab tap scrolls back to the top, and each resume refreshes counts through a shared
 * utility.
 */
package com.syvero.business.newmain;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvero.net.LJRxForumListInfoUtils;
import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;
import com.syvero.toon.message.moudle.MessageModel;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.trends.view.HasScrollBarRecyclerView;
import com.solvotec.syswin.basic.base.BasicFragment;

public class LJHomePageFragment extends BasicFragment<LJHomePagePresenter, LJHomePageModel> implements LJHomePageContract.View {

    @BindView(R.id.home_page_list)
    HasScrollBarRecyclerView mPtrfListView;
    /**
     * Not bound from the layout; processData sets it from mPtrfListView, so it stays null until
     * then.
     */
    protected RecyclerView mRecyclerView;
    @BindView(R.id.emptyview)
    RelativeLayout emptyview;

    /**
     * Opens the door-guard screen and records the tracking event MobileOpen.
     */
    @OnClick(R.id.thermometer_container)
    public void onClick() {
        MessageModel.getInstance().openDoorGuardMainActivity(getActivity());
        SensorsDataUtils.track("MobileOpen");
    }

    @Override
    protected void processData() {
        // Assigned first, so any presenter call below that reaches getRc gets the list rather than
        // null.
        mRecyclerView = mPtrfListView.getRefreshableView();
        mPresenter.addSome();
        showLoadingDialog();
        mPresenter.getToken();
    }


    @Override
    protected void setLayout() {
        setView(R.layout.lj_newhomepage_fragment, TYPE_NOHEADER_NOBAR);
    }

    @Override
    public PullToRefreshRecyclerView getRcParent() {
        return mPtrfListView;
    }

    @Override
    public RecyclerView getRc() {
        return mRecyclerView;
    }

    @Override
    public void showEmptyView(final boolean show) {
        // Posted to the UI thread so the presenter can call this from a background callback;
        // afterwards exactly one of the empty view and the list is visible.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    emptyview.setVisibility(View.VISIBLE);
                    mPtrfListView.setVisibility(View.GONE);
                } else {
                    mPtrfListView.setVisibility(View.VISIBLE);
                    emptyview.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onTabClickAgain() {
        super.onTabClickAgain();
        // Guards a tab tap that arrives before processData has set the list.
        if (mRecyclerView != null) {
            // Posts the scroll 10 ms later on the list's own queue instead of scrolling at once.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }, 10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LJRxForumListInfoUtils.THIS.updateCount();
    }

    @OnClick({R.id.emptyview, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.emptyview:
                // Same retry path as the first load: the loading dialog, then a fresh token
                // request.
                showLoadingDialog();
                mPresenter.getToken();
                break;
            case R.id.change:
                mPresenter.change();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the presenter, including one carrying the request code 111 that
        // the model places in its forum route map.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }


}
