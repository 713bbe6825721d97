/*
 * Shows a paged talent list: it sets the layout and a header title taken from the launching
 * intent, then lets LJTalentPresenter set up the list and fetch the first page, handing it the
 * list and its refresh container through getRc and getRcParent.
 */
package com.syvero.business.talent;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.im.R;
import com.solvotec.syswin.basic.base.BasicActicity;

public class LJTalentActivity extends BasicActicity<LJTalentPresenter, LJTalentModel> implements LJTalentContract.View {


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
        // The presenter closes this dialog when the first request succeeds or fails; addSome runs
        // before the fetch so the layout manager and the refresh and load listeners exist before
        // any data arrives.
        showLoadingDialog();
        mPresenter.addSome();
        mPresenter.getAllTalent();
    }

    @Override
    protected void setLayout() {
        setView(com.syvero.toon.R.layout.lj_ac_village, TYPE_HEADER);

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
