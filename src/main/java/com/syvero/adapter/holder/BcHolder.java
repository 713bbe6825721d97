/*
 * Holds a row with a Banner and a nested RecyclerView, which ButterKnife binds by the ids banner
 * and community_recycle. Its onBindViewHolder takes a holder and a position and does nothing.
 */
package com.syvero.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.toon.R;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.youth.banner.Banner;

public class BcHolder extends BaseHolder {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.community_recycle)
    RecyclerView community_recycle;

    public BcHolder(View itemView) {
        super(itemView);

    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
