/*
 * Binding colours the selected category's text blue with a round border, and the others grey with
 * no background. Taps arrive through the back view: changeStatus rewrites the flags on the
 * caller's list and redraws every row, then a buried point is recorded before the listener is
 * told. notifyData swaps in a new list without copying it.
 */
package com.syvero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvero.bean.TNPHomePageOutput;
import com.syvero.configs.LJConfig;
import com.syvero.toon.R;
import com.syvero.utils.LJBuriedPointUtil;
import com.solvotec.syswin.basic.base.BaseHolder;

import java.util.List;

/**
 * 头条分类标签
 * The category tabs of one headline card. isSeleted on each category decides which tab is
 * highlighted; a tap selects that tab alone and tells the item click listener its position.
 */
public class LJBreakNewHAdapter extends RecyclerView.Adapter<LJBreakNewHAdapter.ViewHolder> {
    private List<TNPHomePageOutput.CardModelBean.CardModel> mList;
    /**
     * Scratch slot overwritten by every bind and every tap, so it only ever holds the most
     * recently touched category.
     */
    private TNPHomePageOutput.CardModelBean.CardModel cardModel;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LJBreakNewHAdapter(List<TNPHomePageOutput.CardModelBean.CardModel> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params declared on the item layout's root are not
        // applied.
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_round, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        cardModel = mList.get(position);
        holder.tvContent.setText(cardModel.typeName + "");
        if (cardModel.isSeleted) {
            holder.tvContent.setTextColor(holder.itemView.getResources().getColor(R.color.blue_00));
            holder.root.setBackgroundResource(R.drawable.round_border);
        } else {
            holder.tvContent.setTextColor(holder.itemView.getResources().getColor(R.color.gray_8e));
            holder.root.setBackground(null);
        }
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags change on the list objects themselves, so the caller's list sees the
                // new selection too.
                changeStatus(position);
                cardModel = mList.get(position);
                // typeName fills both name arguments here.
                LJBuriedPointUtil.openHomeTagList(LJConfig.GroupId, LJConfig.GroupName, cardModel.typeName, cardModel.typeName, cardModel.typeId);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Example: flags false, true, false and a tap on position 2 leave false, false, true; the
     * whole list redraws because two rows changed.
     */
    private void changeStatus(int clickItem) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isSeleted = false;
        }
        mList.get(clickItem).isSeleted = true;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void notifyData(List<TNPHomePageOutput.CardModelBean.CardModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(com.syvero.map.R.id.root)
        RelativeLayout root;
        @BindView(R.id.back)
        LinearLayout back;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
