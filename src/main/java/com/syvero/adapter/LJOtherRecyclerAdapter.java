/*
 * Shows activity entries in a RecyclerView, one row per entry. Each row has an image, up to three
 * optional text parts, and a click that posts the entry to an RxManager. The list comes from the
 * constructor or setData. onCreateViewHolder inflates a row whose background depends on the SDK
 * level, and onBindViewHolder fills it from the entry at that position. onDestroy clears the
 * RxManager when the owner is torn down.
 */
package com.syvero.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.toon.common.utils.StringsUtils;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJOtherRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Is created once per adapter, carries row-click events and is cleared in onDestroy.
     */
    private final RxManager ljRxManager;
    List<TNPHomeOutput.ActivityBean> activityBeanList;
    /**
     * Is shared by all rows: each bind and each click overwrites it with the entry at its own
     * position.
     */
    private TNPHomeOutput.ActivityBean activityBean;
    /**
     * Keeps only the most recently inflated row.
     */
    private View inflate;

    /**
     * Stores the given list reference and redraws every row; a null list gives zero items.
     */
    public void setData(List<TNPHomeOutput.ActivityBean> activityBeanList) {
        this.activityBeanList = null;
        this.activityBeanList = activityBeanList;
        notifyDataSetChanged();
    }

    public LJOtherRecyclerAdapter(List<TNPHomeOutput.ActivityBean> activityBeanList) {
        this.activityBeanList = activityBeanList;
        ljRxManager = new RxManager();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(parent.getContext()).inflate(com.syvero.toon.R.layout.lj_other_recycler_item, parent, false);
        // Below KITKAT_WATCH one background color resource is used, and from that level upward
        // another.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            inflate.setBackgroundResource(R.color.color_f2f2f4);
        } else {
            inflate.setBackgroundResource(R.color.c20);
        }
        return new HolderOtherItem(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOtherItem((HolderOtherItem) holder, position);
    }

    private void bindOtherItem(HolderOtherItem mHolder, final int position) {
        // A null or empty list binds nothing, which matches getItemCount returning 0.
        if (activityBeanList != null && activityBeanList.size() != 0) {
            activityBean = activityBeanList.get(position);
            //加载图片
            mHolder.other_img.setImageURI(activityBean.getImage());
            //点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    //跳转特定H5页面
                    activityBean = activityBeanList.get(position);
                    // Subscribers to "JUMPHOMEWEB" receive the clicked entry.
                    ljRxManager.post("JUMPHOMEWEB", activityBean);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            //文案
            if (!StringsUtils.isNull(activityBean.getTitle())) {
                mHolder.otherTop.setVisibility(View.VISIBLE);
                mHolder.otherTop.setText(activityBean.getTitle());
            } else {
                mHolder.otherTop.setVisibility(View.GONE);
            }
            if (!StringsUtils.isNull(activityBean.getSub_title())) {
                mHolder.otherCenter.setVisibility(View.VISIBLE);
                mHolder.otherCenter.setText(activityBean.getSub_title());
            } else {
                mHolder.otherCenter.setVisibility(View.GONE);
            }
            // The button text goes into otherButton, but visibility is switched on the enclosing
            // otherBottom layout.
            if (!StringsUtils.isNull(activityBean.getButton())) {
                mHolder.otherBottom.setVisibility(View.VISIBLE);
                mHolder.otherButton.setText(activityBean.getButton());
            } else {
                mHolder.otherBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return activityBeanList == null ? 0 : activityBeanList.size();
    }


    class HolderOtherItem extends BaseHolder {

        @BindView(com.syvero.toon.R.id.other_img)
        SimpleDraweeView other_img;

        @BindView(com.syvero.toon.R.id.other_top)
        TextView otherTop;

        @BindView(com.syvero.toon.R.id.other_center)
        TextView otherCenter;

        @BindView(com.syvero.toon.R.id.other_button)
        TextView otherButton;

        @BindView(com.syvero.toon.R.id.other_bottom)
        RelativeLayout otherBottom;
        /**
         * Keeps the row view given to the constructor; the click listener is attached to it.
         */
        View itemView;

        public HolderOtherItem(View itemView) {
            super(itemView);
            this.itemView=itemView;
        }
    }
    /**
     * Releases what the RxManager holds; call this when the hosting screen ends.
     */
    public void onDestroy() {

        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }
}
