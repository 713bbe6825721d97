/*
 * Shows a one-column list of news cards and hides it when the card list is null or empty. The
 * first non-empty bind builds the adapter from the cards, the content-by-id output and the feed
 * list. Later binds pass all three values to notifyData on the same adapter, so they must be
 * supplied together each time.
 */
package com.syvero.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.adapter.LJBreakNewAdapter;
import com.syvero.bean.LJContentListByIdsInput;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.List;

public class BreakNewHolder extends BaseRxHolder {
    @BindView(R.id.rc_breaknew)
    RecyclerView rcBreaknew;
    protected LJBreakNewAdapter adapter;
    protected LJContentListByIdsInput input;

    public BreakNewHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(List<TNPHomePageOutput.CardModelBean> data,
                           LJContentListByIdsOutput output, List<TNPFeed> tnpFeeds,
                           int position) {
        if (data == null || data.size() == 0) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        if (adapter == null) {
            adapter = new LJBreakNewAdapter(data, output, tnpFeeds);
            rcBreaknew.setLayoutManager(new GridLayoutManager(AppContextUtils.getAppContext(), 1,
                    GridLayoutManager.VERTICAL, false));
            rcBreaknew.setAdapter(adapter);
        } else {
            adapter.notifyData(data, output, tnpFeeds);
        }
    }

    public void setVisibility(boolean visible) {
        // Only the list view is toggled; null fills the unused second view slot.
        setVisibility(rcBreaknew, null, visible);
    }
}
