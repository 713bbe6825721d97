/*
 * Shows the home page's app list in a RecyclerView, one lj_item_i_applist row per AppListBean with
 * a name and an image. A tap posts the bean on the adapter's RxManager under "JUMPHOMEWEB" and
 * then records the open through LJBuriedPointUtil. notifyData replaces the list and redraws, and
 * clear empties the RxManager when the owner is done.
 */
package com.syvero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.adapter.holder.BaseRxHolder;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJAppListAdapter extends RecyclerView.Adapter<LJAppListAdapter.ViewHolder> {

    private RxManager ljRxManager;
    private View inflate;
    /**
     * Apps shown, held by reference. A null list yields a count of 0, so onBindViewHolder is not
     * reached.
     */
    protected List<TNPHomePageOutput.AppListBean> appList;
    /**
     * App last bound or tapped, shared by all rows.
     */
    private TNPHomePageOutput.AppListBean appListBean;

    public LJAppListAdapter(List<TNPHomePageOutput.AppListBean> appList) {
        this.appList = appList;
        ljRxManager =new RxManager();
    }

    public void notifyData(List<TNPHomePageOutput.AppListBean> appList) {
        this.appList = appList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(parent.getContext())
                .inflate(com.syvero.toon.R.layout.lj_item_i_applist, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No null or empty check here. getItemCount returns 0 for a null list, so binds only
        // happen while the list has entries.
        appListBean = appList.get(position);
        holder.goodsName.setText(appListBean.name);
        holder.talentImage.setImageURI(appListBean.image);
        holder.view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Looked up again by position because appListBean may hold another row bound after
                // this one.
                appListBean = appList.get(position);
                // The jump is posted before tracking, so a tracking exception, which is caught and
                // printed, cannot stop it.
                ljRxManager.post("JUMPHOMEWEB",appListBean);
                try {
                    LJBuriedPointUtil.openGLTOpenAppSee(appListBean.app_id,appListBean.name,appListBean.url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return appList == null ? 0 : appList.size();
    }

    /**
     * Static holder. LJAppListAdapter$ViewHolder_ViewBinding fills talentImage and goodsName from
     * these ids, and view keeps the row for the click listener.
     */
    static class ViewHolder extends BaseRxHolder {
        @BindView(com.syvero.toon.R.id.talent_image)
        SimpleDraweeView talentImage;
        @BindView(com.syvero.toon.R.id.goods_name)
        TextView goodsName;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view=itemView;
        }
    }


    /**
     * Clears the RxManager. Call when the owning screen goes away.
     */
    public void clear() {
        if (ljRxManager!=null) ljRxManager.clear();
    }

}
