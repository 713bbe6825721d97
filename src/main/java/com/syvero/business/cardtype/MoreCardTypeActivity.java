/*
 * Hosts the topic-type list screen. setLayout inflates the layout with a header and a back button
 * that finishes the activity. processData takes the inner RecyclerView, shows the loading dialog,
 * sets up refresh handling and starts the first load, and the presenter later reads the list views
 * back through getRc and getRcParent.
 */
package com.syvero.business.cardtype;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;
import com.solvotec.syswin.basic.base.BasicActicity;

public class MoreCardTypeActivity extends BasicActicity<LJMoreCardTypePresenter, LJMoreCardTypeModel>
        implements LJMorecardTypeContract.View {
    @BindView(R.id.precyclerview)
    PullToRefreshRecyclerView precyclerview;
    private RecyclerView mRecyclerView;

    @Override
    protected void processData() {
        // mRecyclerView must be set before addSome and getCard run, because the presenter uses
        // getRc for the item animator, layout manager and adapter.
        mRecyclerView = precyclerview.getRefreshableView();
        showLoadingDialog();
        mPresenter.addSome();
        loadData();
    }

    public void loadData() {
        mPresenter.getCard();
    }

    @Override
    protected void setLayout() {
        setView(R.layout.lj_activity_cardlist, TYPE_HEADER);
        setHeaderTitle("话题分类");
        mBuilder.setBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public RecyclerView getRc() {
        return mRecyclerView;
    }

    @Override
    public PullToRefreshRecyclerView getRcParent() {
        return precyclerview;
    }

    @Override
    public Intent getThisIntent() {
        return this.getIntent();
    }
}
