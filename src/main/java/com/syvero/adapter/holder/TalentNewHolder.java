/*
 * Fills one talent section of a list: a header view with a title and a right-hand link, and a
 * horizontal row of entries below it. bindHolder hides both views when the bean is null or its
 * data list is null or empty. Otherwise it fills the header, wires the link to open
 * LJTalentActivity with the section name, and shows the entries. The adapter is created on the
 * first non-empty bind, and the layout manager is set only then; later binds just pass new data to
 * the same adapter.
 */
package com.syvero.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.syvero.adapter.LJNewTalentAdapter;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.business.talent.LJTalentActivity;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.view.LJHCommonView;
import com.syvero.view.LJHRecycleView;

public class TalentNewHolder extends BaseRxHolder {
    @BindView(R.id.lj_talent)
    LJHCommonView ljTalent;
    @BindView(R.id.rc_talent)
    LJHRecycleView rcTalent;
    protected Context mContext;
    protected LJNewTalentAdapter adapter;
    protected Intent intent;

    public TalentNewHolder(View itemView,Context context) {
        super(itemView);
        this.mContext=context;
    }


    public void bindHolder(final TNPHomePageOutput.TalentBean talent, int position) {
        if (talent != null && talent.data != null && talent.data.size() != 0) {
            // setRightV receives true only when num is greater than 3. For example, num 4 gives
            // true and num 3 gives false; the right text and listener are set either way.
            if(talent.num > 3){
                ljTalent.setRightV(true);
            }else{
                ljTalent.setRightV(false);
            }
            setVisibility(true);
            ljTalent.setLeftText(talent.name);
            ljTalent.setRightText("更多");
            ljTalent.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking call is wrapped so that a failure there is only printed and
                    // does not stop the activity launch below.
                    try{
                        LJBuriedPointUtil.openGLTMasterClickM();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // talent is the final parameter captured when the listener was set, so the
                    // extra carries the name from the bind that created this listener.
                    intent = new Intent(mContext,LJTalentActivity.class);
                    intent.putExtra("name",talent.name);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            if (adapter == null){
                // A one-span grid with horizontal orientation lays the entries out in a single
                // scrolling row; it is built with the application context rather than mContext.
                rcTalent.setLayoutManager(new GridLayoutManager(AppContextUtils.getAppContext(),1, LinearLayoutManager.HORIZONTAL,false));
                adapter = new LJNewTalentAdapter(talent.data);
                rcTalent.setAdapter(adapter);
            }else{
                adapter.setData(talent.data);
            }
        }else{
            setVisibility(false);
        }
    }

    public void setVisibility(boolean visible){
        setVisibility(ljTalent,rcTalent,visible);
    }
}
