/*
 * Fills a list card for joinable activities: a header with the section name, the total count and
 * an optional right-side marker, above a one-column list of activities. bindHolder hides both
 * views when there is no data. Otherwise it creates the inner adapter on the first bind and later
 * passes each new list to that same adapter. Tapping the header's right side starts
 * LJActivitiesActivity with the section name.
 */
package com.syvero.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.adapter.LJActivityJoinAdapter;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.business.activities.LJActivitiesActivity;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.view.LJHCommonView;

public class ActivityJoinHolder extends BaseRxHolder {
    @BindView(R.id.rc_activityjoin)
    RecyclerView rcActivityjoin;
    @BindView(R.id.lj_activityjoin)
    LJHCommonView ljActivityjoin;
    public Context mContext;
    private LJActivityJoinAdapter adapter;
    private Intent intent;

    public ActivityJoinHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    public void bindHolder(final TNPHomePageOutput.ActivityJoinBean activityJoin, final int position) {
        if (activityJoin != null && activityJoin.data != null && activityJoin.data.size() != 0) {
            setVisibility(true);
            // The right-side marker shows only when the total is above three: num 5 shows it and
            // num 3 hides it. The right text always shows the full count.
            if (activityJoin.num > 3) {
                ljActivityjoin.setRightV(true);
            } else {
                ljActivityjoin.setRightV(false);
            }
            ljActivityjoin.setRightText("共" + activityJoin.num + "个活动");
            ljActivityjoin.setLeftText(activityJoin.name);
            if (adapter == null) {
                rcActivityjoin.setLayoutManager(new GridLayoutManager(AppContextUtils.getAppContext(), 1, GridLayoutManager.VERTICAL, false));
                adapter = new LJActivityJoinAdapter(activityJoin.data);
                rcActivityjoin.setAdapter(adapter);
            } else {
                adapter.norifyData(activityJoin.data);
            }
            ljActivityjoin.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LJBuriedPointUtil.openGLTActivityClickM();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent = new Intent(mContext, LJActivitiesActivity.class);
                    intent.putExtra("name", activityJoin.name);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else {
            setVisibility(false);
        }
    }

    public void setVisibility(boolean visible) {
        setVisibility(ljActivityjoin, rcActivityjoin, visible);
    }
}
