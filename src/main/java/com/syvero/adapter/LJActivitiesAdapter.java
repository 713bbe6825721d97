/*
 * Shows activity entries in a RecyclerView, one lj_other_recycler_item row per
 * TNPActivitiesOutput, with an image, title, subtitle and button label. onBindViewHolder hands
 * each row to bindOtherItem, which fills the views and hides every text area whose value
 * StringsUtils.isNull rejects. A tap records a click through LJBuriedPointUtil, then posts the
 * entry on the adapter's RxManager under the "JUMPACTIVITIES" tag. norifyData swaps the list and
 * redraws, and onDestroy clears the RxManager when the owning screen ends.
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
import com.syvero.bean.TNPActivitiesOutput;
import com.syvero.toon.common.utils.StringsUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJActivitiesAdapter extends RecyclerView.Adapter{
    /**
     * Current rows, held by reference. A null list gives a count of 0, and bindOtherItem returns
     * early on null or empty.
     */
    List<TNPActivitiesOutput> activityBeanList;
    /**
     * Entry most recently bound or tapped. One field serves all rows and is reassigned on each
     * bind and each click.
     */
    private TNPActivitiesOutput activityBean;
    private View inflate;
    private final RxManager ljRxManager;

    public LJActivitiesAdapter(List<TNPActivitiesOutput> activityBeanList) {
        this.activityBeanList = activityBeanList;
        ljRxManager = new RxManager();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(parent.getContext())
                .inflate(com.syvero.toon.R.layout.lj_other_recycler_item, parent, false);
        // At API 20 (KITKAT_WATCH) or newer the row background is color c20 from the db module.
        // Older devices use color_f2f2f4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            inflate.setBackgroundResource(com.syvero.db.R.color.c20);
        } else {
            inflate.setBackgroundResource(R.color.color_f2f2f4);
        }
        return new HolderOtherItem(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOtherItem((HolderOtherItem) holder, position);
    }

    private void bindOtherItem(HolderOtherItem mHolder, final int position) {
        if (activityBeanList == null || activityBeanList.size() == 0) {
            return;
        }

        // position indexes activityBeanList directly, so the list must still hold that index when
        // the row is bound.
        activityBean = activityBeanList.get(position);
        mHolder.other_img.setImageURI(activityBean.image);
        mHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The entry is fetched again by the position captured at bind time, because
                // activityBean holds whichever row was bound last, not necessarily this one.
                activityBean = activityBeanList.get(position);
                // A failure while recording the click is printed and swallowed, so the jump event
                // below is still posted.
                try {
                    LJBuriedPointUtil.openGLTActivityClick(activityBean.name, activityBean.appid, activityBean.type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ljRxManager.post("JUMPACTIVITIES", activityBean);
            }
        });

        if (!StringsUtils.isNull(activityBean.title)){
            mHolder.otherTop.setVisibility(View.VISIBLE);
            mHolder.otherTop.setText(activityBean.title);
        }else {
            mHolder.otherTop.setVisibility(View.GONE);
        }

        if (!StringsUtils.isNull(activityBean.sub_title)){
            mHolder.otherCenter.setVisibility(View.VISIBLE);
            mHolder.otherCenter.setText(activityBean.sub_title);
        }else {
            mHolder.otherCenter.setVisibility(View.GONE);
        }

        // The label goes into otherButton, but visibility is set on its container otherBottom. An
        // empty label therefore hides the whole bottom area.
        if (!StringsUtils.isNull(activityBean.button)){
            mHolder.otherBottom.setVisibility(View.VISIBLE);
            mHolder.otherButton.setText(activityBean.button);
        }else {
            mHolder.otherBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return activityBeanList==null?0: activityBeanList.size();
    }

    /**
     * Row holder. Its annotated fields are filled from these same ids by
     * LJActivitiesAdapter$HolderOtherItem_ViewBinding.
     */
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
         * Own reference to the row view, used to attach the row's click listener.
         */
        View itemView;

        public HolderOtherItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }


    /**
     * Call when the owning screen is torn down so the RxManager is cleared. The null check guards
     * the final field.
     */
    public void onDestroy(){
        if (ljRxManager!=null) ljRxManager.clear();
    }


    /**
     * Replaces the list reference and redraws every row. Passing null empties the list, since
     * getItemCount then returns 0.
     */
    public void norifyData(List<TNPActivitiesOutput> activityBeanList) {
        this.activityBeanList = activityBeanList;
        notifyDataSetChanged();
    }

}
