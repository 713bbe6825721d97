/*
 * Screen that shows a paged list of activities inside a pull-to-refresh container. It hands its
 * container and inner list to the presenter through the contract getters, titles its header from
 * the intent and closes itself from the back button. On start it shows a loading dialog, has the
 * presenter prepare the list, then asks for the first page.
 */
package com.syvero.business.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.im.R;
import com.solvotec.syswin.basic.base.BasicActicity;

/**
 * 微社区活动
 */
public class LJActivitiesActivity  extends BasicActicity<LJActivitiesPresenter,LJActivitiesModel> implements LJActivitiesContract.View {

    @BindView(com.syvero.toon.R.id.rc_villages)
    RefreshLoadLayout precyclerview;

    @BindView(R.id.id_content_view)
    RecyclerView mRecyclerView;

    protected String  name;



    @Override
    public RecyclerView getRc() {
        return  mRecyclerView;
    }

    @Override
    public RefreshLoadLayout getRcParent() {
        return precyclerview;
    }



    @Override
    protected void processData() {
        showLoadingDialog();
        mPresenter.addSome();
        mPresenter.getActivities();
    }

    @Override
    protected void setLayout() {

        setView(com.syvero.toon.R.layout.lj_ac_village, TYPE_HEADER);
        // The title comes from the "name" extra of the intent that opened this screen.
        name = getIntent ().getStringExtra ("name");
        setHeaderTitle (name);
        mBuilder.setBackButton (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LJActivitiesActivity.this.finish ();
            }
        } );

    }
}
