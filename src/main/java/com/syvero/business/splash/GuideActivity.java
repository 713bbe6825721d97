/*
 * Shows the intro guide as a three-page ViewPager. Each page is a SimpleGuideFragment with one
 * background image, and only the last page gets the enter button. All pages are built at once and
 * handed to LinJuViewPagerAdapter, which serves them by position.
 */
package com.syvero.business.splash;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.syvero.toon.R;
import com.syvero.toon.common.base.BaseFragment;
import com.solvotec.syswin.basic.base.BasicActicity;
import com.solvotec.syswin.basic.base.EmptyModel;
import com.solvotec.syswin.basic.base.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BasicActicity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    private LinJuViewPagerAdapter viewPagerAdapter;
    private List<BaseFragment> dataList;
    public int[] res;

    @Override
    protected void processData() {
        // Page order follows this array; index 2 is the last page.
        res = new int[]{R.drawable.guide_bg_one, R.drawable.guide_bg_two, R.drawable.guide_bg_three};

        dataList = new ArrayList<>();
        dataList.add(SimpleGuideFragment.getInstance(res[0],false));
        dataList.add(SimpleGuideFragment.getInstance(res[1],false));
        // True only here, so only the third page shows the enter button.
        dataList.add(SimpleGuideFragment.getInstance(res[2],true));

        viewPagerAdapter = new LinJuViewPagerAdapter(getSupportFragmentManager(), dataList);
        vpGuide.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.activity_guide, TYPE_NORMAL);
    }
}
