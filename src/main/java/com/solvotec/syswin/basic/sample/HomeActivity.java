/*
 * Sample screen that shows the home_activity layout in header style, titled 首页, with empty
 * presenter and model types and nothing loaded in processData.
 */
package com.solvotec.syswin.basic.sample;

import com.solvotec.syswin.basic.R;
import com.solvotec.syswin.basic.base.BasicActicity;
import com.solvotec.syswin.basic.base.EmptyModel;
import com.solvotec.syswin.basic.base.EmptyPresenter;

/**
 * The sample screen HomeFragment opens.
 */
public class HomeActivity extends BasicActicity<EmptyPresenter, EmptyModel> {

    @Override
    protected void setLayout() {
        setView(R.layout.home_activity, TYPE_HEADER);
        setHeaderTitle("首页");
    }

    @Override
    protected void processData() {
    }
}
