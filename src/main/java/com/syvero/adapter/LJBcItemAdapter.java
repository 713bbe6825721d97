/*
 * Shows the community cards on the community page and reacts to taps on them. The constructor
 * keeps the caller's bean list and, when it holds two or more beans, appends one blank bean to it.
 * Every position then gets the single full-screen view type and is bound from its bean. A tap on a
 * card posts the bean through ljRxManager and records a "GroupSee" tracking event, while a tap on
 * the change label opens LJVillageActivity for a result. onDestroy clears ljRxManager.
 */
package com.syvero.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.business.village.LJVillageActivity;
import com.syvero.configs.LJConfig;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.StringsUtils;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区页面社区列表Item页面
 */

public class LJBcItemAdapter extends RecyclerView.Adapter {
    private static final int TYPE_FULL_SCREEN = 0xff01;
    protected Context mContext;
    List<TNPHomeOutput.VillageBean> villageBeanList;
    private RxManager ljRxManager;
    private Intent intent;
    private TNPHomeOutput.VillageBean vb;
    /**
     * Static, so the flag outlives this adapter and is shared by every instance; a card tap sets
     * it to true once the tracking event has been built.
     */
    public static boolean isCommunityInto = false;
    /**
     * Scratch field rewritten on every bind; it holds the member count text of the row bound most
     * recently.
     */
    private String personCount;

    public LJBcItemAdapter(List<TNPHomeOutput.VillageBean> villageBeans, Context mContext) {
        this.villageBeanList = villageBeans;
        this.mContext = mContext;
        ljRxManager = new RxManager();
        // The caller's list itself is modified. With three beans it ends up holding four, so
        // getItemCount reports 4; with zero or one bean nothing is added. setData does not repeat
        // this step.
        if (villageBeanList.size() != 1 && villageBeanList.size() != 0) {
            villageBeanList.add(new TNPHomeOutput.VillageBean());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder mHolder = null;
        switch (viewType) {
            case TYPE_FULL_SCREEN:
                mHolder = new HolderCommunityItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_item_bc, parent, false));
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (villageBeanList != null)
            if (holder instanceof HolderCommunityItem)
                bindCommunityItem((HolderCommunityItem) holder, position);
    }

    private void bindCommunityItem(final HolderCommunityItem holder, final int position) {
        final TNPHomeOutput.VillageBean villageBean = villageBeanList.get(position);
        holder.community_img.setImageURI(villageBean.getImage());
        holder.community_address.setText(villageBean.getArea());
        holder.community_title.setText(villageBean.getName());
        holder.buttonName.setText(villageBean.getButtonName());
        // A null member count becomes an empty string, which leads to the member line being
        // cleared; a count of 12 is shown as "成员 · 12".
        personCount = villageBean.getGroupPerson() == null ? "" : (villageBean.getGroupPerson() + "");
        if (!StringsUtils.isNull(personCount)) {
            holder.community_person.setText("成员 · " + personCount);
        } else {
            holder.community_person.setText("");
        }
        try {
            // The change label is visible only when the group count parses to more than 1. "3"
            // shows it, and "1" or "0" hides it. A null or non-numeric value, such as on the
            // appended blank bean, makes parseInt throw, and the catch hides the label.
            if (Integer.parseInt(villageBean.getGroupNum()) <= 1) {
                holder.tvChange.setVisibility(View.INVISIBLE);
            } else {
                holder.tvChange.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.tvChange.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }

        // position is captured when the row is bound, so the listener reads whatever bean sits at
        // that index of the list at tap time.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (villageBeanList != null && villageBeanList.get(position) != null) {
                    vb = villageBeanList.get(position);
                    ljRxManager.post("JUMPHOMEAC", vb);
                    try {
                        // If putting either value throws a JSONException, the event is not tracked
                        // and isCommunityInto keeps its previous value.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("group_id", vb.getGroupFeedId());
                        jsonObject.put("group_name", vb.getName());
                        SensorsDataUtils.track("GroupSee", jsonObject);
                        isCommunityInto = true;//神策埋点标记

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        holder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vb = villageBeanList.get(position);
                // mContext is later cast to Activity to start LJVillageActivity for a result with
                // request code LJConfig.TOVILLAGES, so the adapter must be built with an Activity
                // context. The group feed id travels as the "groupId" extra.
                intent = new Intent(mContext, LJVillageActivity.class);
                intent.putExtra("groupId", vb.getGroupFeedId());
                LJBuriedPointUtil.openCellSwitchButton();
                ((Activity) mContext).startActivityForResult(intent, LJConfig.TOVILLAGES);
            }
        });
    }

    @Override
    public int getItemCount() {
        return villageBeanList == null ? 0 : villageBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses TYPE_FULL_SCREEN, the one type for which onCreateViewHolder inflates
        // a holder.
        return TYPE_FULL_SCREEN;
    }

    public void onDestroy() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }

    class HolderCommunityItem extends BaseHolder {
        @BindView(R.id.community_title)
        TextView community_title;
        @BindView(R.id.community_address)
        TextView community_address;
        @BindView(R.id.community_person)
        TextView community_person;
        @BindView(R.id.community_img)
        SimpleDraweeView community_img;
        @BindView(com.syvero.map.R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.button_name)
        TextView  buttonName;

        public HolderCommunityItem(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the list reference and redraws every row; unlike the constructor, this does not
     * append a blank bean.
     */
    public void setData(List<TNPHomeOutput.VillageBean> villageBeanList) {
        this.villageBeanList = villageBeanList;
        this.notifyDataSetChanged();
    }
}
