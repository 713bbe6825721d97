/*
 * Shows the paged group list. It hands its RecyclerView and the refresh container around it to the
 * presenter, sets the header title from the "name" intent extra, and starts loading in
 * processData.
 */
package com.syvero.business.moregroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.im.R;
import com.solvotec.syswin.basic.base.BasicActicity;

public class LJMoreGroupActivity extends BasicActicity<LJMoreGroupPresenter, LJMoreGroupModel> implements LJMoreGroupContract.View {

    /**
     * Filled by LJMoreGroupActivity_ViewBinding; rc_villages is the refresh container that wraps
     * the list.
     */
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
        // addSome runs before getAllGroup so that the layout manager, listeners and event
        // handlers exist before the first result arrives.
        showLoadingDialog();
        mPresenter.addSome();
        mPresenter.getAllGroup();
    }

    @Override
    protected void setLayout() {
        setView(com.syvero.toon.R.layout.lj_ac_village, TYPE_HEADER);
        // When the "name" extra is missing, getStringExtra returns null and the header title is
        // null.
        name = getIntent().getStringExtra("name");
        setHeaderTitle(name);
        mBuilder.setBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
