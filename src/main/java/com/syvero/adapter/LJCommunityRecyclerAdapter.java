/*
 * Shows the community list as cards and, when there is more than one community, a trailing bottom
 * row. The constructor appends a blank bean to a list of two or more beans. getItemViewType turns
 * that last slot into the bottom view and gives the other rows the half-screen layout, while a
 * single bean gets the full-screen layout. Card taps post the bean through ljRxManager and record
 * a "GroupSee" event, and onDestroy clears ljRxManager.
 */
package com.syvero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.toon.R;
import com.syvero.toon.third.sensors.utils.SensorsDataUtils;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区页面社区列表Item页面
 */

public class LJCommunityRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The three type values only need to differ from one another; onCreateViewHolder maps each one
     * to its own layout.
     */
    private static final int TYPE_FULL_SCREEN = 0xff01;
    private static final int TYPE_HALF_SCREEN = 0xff02;
    private static final int TYPE_BOTTOM_VIEW = 0xff03;

    List<TNPHomeOutput.VillageBean> villageBeanList;
    private RxManager ljRxManager;

    public LJCommunityRecyclerAdapter(List<TNPHomeOutput.VillageBean> villageBeans) {
        this.villageBeanList = villageBeans;
        ljRxManager = new RxManager();
        // The appended bean carries no data and takes the last position, which getItemViewType
        // reserves for the bottom view. With two beans the list grows to three entries: positions
        // 0 and 1 are cards, and position 2 is the bottom row.
        if (villageBeanList.size() != 1 && villageBeanList.size() != 0) {
            villageBeanList.add(new TNPHomeOutput.VillageBean());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_FULL_SCREEN:
                mHolder = new HolderCommunityItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_community_recycler_item, parent, false));
                break;
            case TYPE_HALF_SCREEN:
                mHolder = new HolderCommunityItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_community_recycler_item_type_two, parent, false));
                break;
            case TYPE_BOTTOM_VIEW:
                mHolder = new HolderBottomItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.lj_community_bottom_view, parent, false));
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not a community card is cast to HolderBottomItem. This holds because
        // onCreateViewHolder creates only these two holder classes.
        if (villageBeanList != null)
            if (holder instanceof HolderCommunityItem)
                bindCommunityItem((HolderCommunityItem) holder, position);
            else
                bindBottomItem((HolderBottomItem) holder, position);
    }

    private void bindCommunityItem(HolderCommunityItem holder, final int position) {
        TNPHomeOutput.VillageBean villageBean = villageBeanList.get(position);
        holder.community_img.setImageURI(villageBean.getImage());
        holder.community_address.setText(villageBean.getArea());
        holder.community_title.setText(villageBean.getName());
        holder.community_person.setText(villageBean.getGroupPerson() + "");

        // position is captured at bind time, and the handler looks the bean up again at that index
        // when the card is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (villageBeanList != null && villageBeanList.get(position) != null) {
                    TNPHomeOutput.VillageBean vb = villageBeanList.get(position);
                    ljRxManager.post("JUMPHOMEAC", vb);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("group_id", vb.getGroupFeedId());
                        jsonObject.put("group_name", vb.getName());
                        SensorsDataUtils.track("GroupSee", jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void bindBottomItem(HolderBottomItem holder, int position) {

    }

    @Override
    public int getItemCount() {
        return villageBeanList == null ? 0 : villageBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With size 1 the single row is full screen. Otherwise the last index is the bottom view
        // and every other index is half screen; for a list of four, positions 0 to 2 give
        // TYPE_HALF_SCREEN and position 3 gives TYPE_BOTTOM_VIEW. An empty list gives a count of
        // 0, so no type is ever requested.
        return villageBeanList.size() == 1 ? TYPE_FULL_SCREEN : (villageBeanList.size()-1 == position ? TYPE_BOTTOM_VIEW : TYPE_HALF_SCREEN);
    }

    public void onDestroy() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }

    class HolderCommunityItem extends RecyclerView.ViewHolder {
        TextView community_title;
        TextView community_address;
        TextView community_person;
        SimpleDraweeView community_img;
        View itemView;

        public HolderCommunityItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Views are found directly with findViewById, so both card layouts must contain these
            // four ids; a missing id leaves its field null.
            community_title = (TextView) itemView.findViewById(R.id.community_title);
            community_address = (TextView) itemView.findViewById(R.id.community_address);
            community_person = (TextView) itemView.findViewById(R.id.community_person);
            community_img = (SimpleDraweeView) itemView.findViewById(R.id.community_img);
        }
    }

    class HolderBottomItem extends RecyclerView.ViewHolder {
        LinearLayout more_btn;
        View itemView;

        public HolderBottomItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // more_btn is looked up in the lj_community_bottom_view layout inflated for the bottom
            // row.
            more_btn = (LinearLayout) itemView.findViewById(R.id.more_btn);
        }
    }
}
