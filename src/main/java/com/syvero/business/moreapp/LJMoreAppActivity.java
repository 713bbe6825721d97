/*
 * Shows the all-apps list screen. setLayout inflates the village layout with a header and a back
 * button that finishes the activity. processData shows the loading dialog, lets the presenter set
 * up the list and then requests the app list. Both views are injected by the binding class and
 * handed to the presenter through getRc and getRcParent.
 */
package com.syvero.business.moreapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.im.R;
import com.solvotec.syswin.basic.base.BasicActicity;

public class LJMoreAppActivity extends BasicActicity<LJMoreAppPresenter, LJMoreAppModel>
        implements LJMoreAppContract.View {
    @BindView(com.syvero.toon.R.id.rc_villages)
    RefreshLoadLayout precyclerview;
    @BindView(R.id.id_content_view)
    RecyclerView mRecyclerView;
    private String name;

    @Override
    public RecyclerView getRc() {
        return mRecyclerView;
    }

    @Override
    public RefreshLoadLayout getRcParent() {
        return precyclerview;
    }

    @Override
    protected void processData() {
        showLoadingDialog();
        mPresenter.addSome();
        mPresenter.getMoreAPP();
    }

    @Override
    protected void setLayout() {
        setView(com.syvero.toon.R.layout.lj_ac_village, TYPE_HEADER);
        setHeaderTitle("全部应用");
        mBuilder.setBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
