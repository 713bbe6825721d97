/*
 * Shows a goods section as a header with the section name above a two-column grid, and hides both
 * when the goods bean or its data list is null or empty.
 */
package com.syvero.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syvero.adapter.LJGoodsAdapter;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.view.LJHCommonView;

public class GoodsHolder extends BaseRxHolder {
    /**
     * The header id comes from com.syvero.adapter.R and the list id from com.syvero.toon.R.
     */
    @BindView(com.syvero.adapter.R.id.top)
    LJHCommonView top;
    @BindView(R.id.rc_goods)
    RecyclerView rcGoods;
    private LJGoodsAdapter goodsAdapter;
    protected TNPHomePageOutput.GoodsBean mGoods;

    public GoodsHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(TNPHomePageOutput.GoodsBean goods) {
        // The bean is stored before the check, so mGoods holds the last bound value even when the
        // section is hidden.
        mGoods = goods;
        if (mGoods == null || mGoods.data == null || mGoods.data.size() == 0) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        top.setLeftText(mGoods.name);
        top.setRightV(false);
        // Each non-empty bind builds a new layout manager and a new LJGoodsAdapter, so no adapter
        // state carries over between binds.
        GridLayoutManager manager = new GridLayoutManager(AppContextUtils.getAppContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rcGoods.setLayoutManager(manager);
        goodsAdapter = new LJGoodsAdapter(mGoods.data);
        rcGoods.setAdapter(goodsAdapter);
    }

    public void setVisibility(boolean visible) {
        setVisibility(top, rcGoods, visible);
    }
}
