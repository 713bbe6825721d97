/*
 * Shows a four-column grid of app entries inside a row and hides the grid when the list is null or
 * empty. The first non-empty bind creates the layout manager and LJAppListAdapter, and later binds
 * pass the new list to that adapter through notifyData. clear first clears the inherited RxManager
 * and then the adapter.
 */
package com.syvero.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.adapter.LJAppListAdapter;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.AppContextUtils;

import java.util.List;

public class ApplistHolder extends BaseRxHolder {

    @BindView(R.id.rc_applist)
    RecyclerView rcApplist;
    private LJAppListAdapter adapter;

    public ApplistHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(List<TNPHomePageOutput.AppListBean> appList, int position) {
        if (appList == null || appList.size() == 0) {
            // With null as the second view, setVisibility acts on the grid alone.
            setVisibility(rcApplist, null, false);
            return;
        }
        setVisibility(rcApplist, null, true);
        if (adapter == null) {
            GridLayoutManager manager = new GridLayoutManager(AppContextUtils.getAppContext(), 4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            rcApplist.setLayoutManager(manager);
            adapter = new LJAppListAdapter(appList);
            rcApplist.setAdapter(adapter);
        } else {
            adapter.notifyData(appList);
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (adapter != null) {
            adapter.clear();
        }
    }
}
