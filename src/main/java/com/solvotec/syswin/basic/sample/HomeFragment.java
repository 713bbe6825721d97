/*
 * Fragment that shows main_fragment under a titled header bar and opens HomeActivity from the bt
 * button; it loads no data.
 */
package com.solvotec.syswin.basic.sample;

import butterknife.OnClick;

import com.solvotec.syswin.basic.R;
import com.solvotec.syswin.basic.base.BasicFragment;
import com.solvotec.syswin.basic.base.EmptyModel;
import com.solvotec.syswin.basic.base.EmptyPresenter;

public class HomeFragment extends BasicFragment<EmptyPresenter, EmptyModel> {


    @Override
    protected void setLayout() {
        setView(R.layout.main_fragment, TYPE_HEADER_BAR);
        setHeaderTitle("头部");
    }


    @Override
    protected void processData() {

    }


    /**
     * Invoked by HomeFragment_ViewBinding's debouncing click listener, not by any direct reference
     * in this class.
     */
    @OnClick(R.id.bt)
    void click() {
        go(HomeActivity.class);
    }

}
