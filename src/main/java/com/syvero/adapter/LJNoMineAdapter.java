/*
 * Shows one row per TNPVillagesOutput with image, name, area and distance. A click posts the
 * tapped item on rxManager under VTOHOMEBOTTOM. Rows are inflated with the Context passed to the
 * constructor, and clear() clears the manager.
 */
package com.syvero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.bean.TNPVillagesOutput;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.ArrayList;
import java.util.List;

public class LJNoMineAdapter extends RecyclerView.Adapter<LJNoMineAdapter.ViewHolder> {
    private final RxManager rxManager;
    protected List<TNPVillagesOutput> noMineList;
    private Context mContext;
    private View view;
    private ViewHolder holder;
    private TNPVillagesOutput output;

    public LJNoMineAdapter(ArrayList<TNPVillagesOutput> noMineList, Context mContext) {
        this.noMineList = noMineList;
        this.mContext = mContext;
        rxManager = new RxManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the constructor's Context and no parent, so layout_ attributes
        // on the item's root are not applied.
        view = View.inflate(mContext, com.syvero.toon.R.layout.lj_item_nomine, null);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty list leaves the row unbound.
        if (noMineList == null || noMineList.size() == 0) {
            return;
        }
        output = noMineList.get(position);
        //圈子头像
        holder.leftIv.setImageURI(output.image);
        // Visibility is set on every bind, so a recycled row shows the distance and divider even
        // if another code path hid them.
        holder.tvRightLocation.setVisibility(View.VISIBLE);
        //距离
        holder.tvRightLocation.setText("" + output.distance);
        holder.tvVillage.setText("" + output.name);
        holder.tvVillageBottom.setText("" + output.area);
        holder.line.setVisibility(View.VISIBLE);

        // This uses a plain OnClickListener, so unlike the other adapters, repeated taps each post
        // an event.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击其他小区，发送该小区的事件
                output = noMineList.get(position);
                // Re-reads the item at the bound position, since output is shared and overwritten
                // by every bind.
                rxManager.post("VTOHOMEBOTTOM", output);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return noMineList == null ? 0 : noMineList.size();
    }

    public void setData(List<TNPVillagesOutput> noMineList) {
        this.noMineList = noMineList;
        notifyDataSetChanged();
    }

    /**
     * Clears the RxManager that row clicks post through.
     */
    public void clear() {
        rxManager.clear();
    }

    /**
     * line is bound through this package's R, while the other ids use com.syvero.toon.R.
     */
    class ViewHolder extends BaseHolder {

        @BindView(com.syvero.toon.R.id.left_iv)
        SimpleDraweeView leftIv;
        @BindView(com.syvero.toon.R.id.tv_village)
        TextView tvVillage;
        @BindView(com.syvero.toon.R.id.tv_village_bottom)
        TextView tvVillageBottom;
        @BindView(com.syvero.toon.R.id.tv_right_location)
        TextView tvRightLocation;
        @BindView(R.id.line)
        View line;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

}
