/*
 * Serves a fixed list of fragments to a ViewPager by position.
 */
package com.syvero.business.splash;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvotec.syswin.basic.base.BasicFragment;

import java.util.List;

public class LinJuViewPagerAdapter<T extends BasicFragment> extends FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so later changes to that list show up in getCount and
     * getItem.
     */
    private List<T> dataList;

    public LinJuViewPagerAdapter(FragmentManager fm, List<T> dataList) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a position past the end returns null instead of throwing.
        if (dataList == null || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
