/*
 * Shows a row of circle tabs and keeps one of them highlighted. Binding colours each tab from its
 * bean's isSeleted flag. Tapping a tab calls changeStatus, which moves the flag to the tapped bean
 * and redraws the list. It then records a tag-list event from the first entry of that tab's type
 * data and passes the position to the registered OnItemClickListener.
 */
package com.syvero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvero.bean.TNPHomeOutput;
import com.syvero.toon.R;
import com.syvero.utils.LJBuriedPointUtil;
import com.solvotec.syswin.basic.base.BaseHolder;

import java.util.List;

/**
 * 社区圈子列表适配器
 * Adapter for the horizontal circle tabs. isSeleted on each bean decides which tab is
 * highlighted.
 */

public class LJHomeHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Scratch fields rewritten on each bind or tap; they hold only the bean and type entry used
     * most recently.
     */
    private TNPHomeOutput.HotCardBean hotCardBean;
    private TNPHomeOutput.HotCardBean.TypeData data;
    private List<TNPHomeOutput.HotCardBean> mList;
    private View contentView;
    private ViewHolder viewHolder;
    private int gray_8e;
    private int blue_00;
    private OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public LJHomeHListAdapter(List<TNPHomeOutput.HotCardBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        // Both colours are resolved once here: selected tabs use blue_00 and all others use
        // gray_8e.
        gray_8e = mContext.getResources().getColor(R.color.gray_8e);
        blue_00 = mContext.getResources().getColor(R.color.blue_00);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; contentView and viewHolder remember only the most
        // recently created holder.
        contentView = View.inflate(mContext, R.layout.item_round, null);
        viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        hotCardBean = mList.get(position);
        mHolder.tvContent.setText(hotCardBean.getTypeName() + "");//设置名字

        if (hotCardBean.isSeleted) {
            mHolder.tvContent.setTextColor(blue_00);
            mHolder.root.setBackgroundResource(R.drawable.round_border);
        } else {
            mHolder.tvContent.setTextColor(gray_8e);
            mHolder.root.setBackground(null);
        }
        mHolder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeStatus runs before the tracking and the listener, so when onItemClick is
                // called the tapped bean is already the only selected one.
                changeStatus(position);
                hotCardBean = mList.get(position);
                if (hotCardBean != null) {
                    // The event is recorded only when the tab has at least one type entry, and the
                    // first entry supplies the group id and name.
                    if (hotCardBean.getTypeData().size() != 0) {
                        data = hotCardBean.getTypeData().get(0);
                        LJBuriedPointUtil.openHomeTagList(data.groupid, data.groupname, hotCardBean.getTypeName(), hotCardBean.getTypeName(), hotCardBean.getTypeId());
                    }
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(com.syvero.map.R.id.root)
        public RelativeLayout root;
        @BindView(R.id.back)
        public LinearLayout back;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void changeStatus(int clickItem) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        // Example: with three tabs and a tap on index 2, the flags become false, false, true.
        // notifyDataSetChanged then rebinds every row, so only that tab is blue with the round
        // border. An index outside the list throws from get.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isSeleted = false;
        }
        mList.get(clickItem).isSeleted = true;
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and redraws; the highlight then comes from the new beans' isSeleted flags.
     */
    public void setData(List<TNPHomeOutput.HotCardBean> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }
}
