/*
 * Hosts the home feed. It binds the pull-to-refresh list, exposes it to the presenter through
 * getRcParent and getRc, and starts loading in processData. A loading dialog is shown only when
 * isNewUser returns false. On resume it refreshes counts, and activity results are passed to the
 * presenter so a picked village can reload the feed.
 */
package com.syvero.business.main;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvero.configs.LJConfig;
import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;
import com.syvero.toon.message.moudle.MessageModel;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.trends.view.HasScrollBarRecyclerView;
import com.solvotec.syswin.basic.base.BasicFragment;

public class LJNewHomeFragment extends BasicFragment<LJHomePresenter, LJHomeModel> implements LJHomeContract.View{
    @BindView(R.id.trends_home_page_list)
    HasScrollBarRecyclerView mPtrfListView;
    private RecyclerView mRecyclerView;
    @Override
    protected void processData() {
        // The inner list must be set before addSome, which configures it through getRc.
        mRecyclerView = mPtrfListView.getRefreshableView();
        mPresenter.addSome();
        // isNewUser saves the current version, so it returns true only on the first call after an
        // install or upgrade. Every other launch shows the dialog.
        if (!mPresenter.isNewUser()){
            showLoadingDialog();
        }
        mPresenter.getToken();
    }

    @Override
    protected void setLayout() {
        // KITKAT_WATCH and newer versions use one layout, and older versions use the old one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            setView(R.layout.lj_homepage_fragment, TYPE_NOHEADER_NOBAR);
        } else {
            setView(R.layout.lj_homepage_fragment_old, TYPE_NOHEADER_NOBAR);

        }

    }



    @Override
    public PullToRefreshRecyclerView getRcParent() {
        return mPtrfListView;
    }

    @Override
    public RecyclerView getRc() {
        return mRecyclerView;
    }
    @OnClick(R.id.tv_open)
    public void onClick() {
        MessageModel.getInstance().openDoorGuardMainActivity(getActivity());
        SensorsDataUtils.track("MobileOpen");
    }
    @Override
    public void onTabClickAgain() {
        super.onTabClickAgain();
        if (mRecyclerView != null) {
            // The scroll to the top is posted with a 10 ms delay instead of running at once.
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
        mPresenter.updateCount();
        mPresenter.updatePersonCount();
        // Records "首页" in the static LJConfig.pageSource each time the page is shown again.
        LJConfig.pageSource="首页";
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the village picker's result reaches the presenter.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
