/*
 * Fills the hot-groups section: a header with the section name, the group total and an optional
 * right-side marker, above a one-column list of groups. bindHolder stores the bean and hides both
 * views when the bean or its list is null or empty. Otherwise it fills the header and sets a tap
 * handler that opens LJMoreGroupActivity with the section name. The inner adapter is created on
 * the first non-empty bind and updated through notifyData afterwards. The forum-info, user-level
 * and feed-list setters forward to that adapter and do nothing before it exists.
 */
package com.syvero.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.adapter.LJHotGroupAdapter;
import com.syvero.bean.TNPForumMainInfoOutPut;
import com.syvero.bean.TNPGroupLeverOutput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.business.moregroup.LJMoreGroupActivity;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.view.LJHCommonView;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class HotGroupHolder extends BaseRxHolder {
    @BindView(R.id.rc_hotgroup)
    RecyclerView rcHotgroup;
    @BindView(R.id.lj_hotgroup)
    LJHCommonView ljHotgroup;
    protected TNPHomePageOutput.HotGroupBean data;
    protected Context mContext;
    protected LJHotGroupAdapter adapter;
    protected Intent intent;
    protected RxManager ljRxManager;

    public HotGroupHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    public void bindHolder(final TNPHomePageOutput.HotGroupBean data, int position) {
        this.data = data;
        if (data == null || data.data == null || data.data.size() == 0) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        ljHotgroup.setLeftText(data.name);
        ljHotgroup.setRightText("共" + data.num + "个小组");
        // The right marker shows only for more than three groups: num 4 shows it and num 3 hides
        // it.
        if (data.num > 3) {
            ljHotgroup.setRightV(true);
        } else {
            ljHotgroup.setRightV(false);
        }
        ljHotgroup.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LJBuriedPointUtil.openGLTGroupClickM();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent = new Intent(mContext, LJMoreGroupActivity.class);
                intent.putExtra("name", data.name);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        if (adapter == null) {
            rcHotgroup.setLayoutManager(new GridLayoutManager(AppContextUtils.getAppContext(), 1,
                    GridLayoutManager.VERTICAL, false));
            adapter = new LJHotGroupAdapter(data.data);
            rcHotgroup.setAdapter(adapter);
        } else {
            adapter.notifyData(data.data);
        }

    }

    public void setVisibility(boolean visible) {
        setVisibility(ljHotgroup, rcHotgroup, visible);
    }

    @Override
    public void clear() {
        // The inherited RxManager is cleared before the adapter's own clear runs.
        super.clear();
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void setMainInfo(TNPForumMainInfoOutPut forumMainForumInfo) {
        if (adapter != null) {
            adapter.setMainInfo(forumMainForumInfo);
        }
    }

    public void setUserLever(TNPGroupLeverOutput leverOutput) {
        if (adapter != null) {
            adapter.setUserLever(leverOutput);
        }
    }

    public void setTNPFeedList(List<TNPFeed> tnpFeeds) {
        if (adapter != null) {
            adapter.setTNPFeedList(tnpFeeds);
        }
    }
}
