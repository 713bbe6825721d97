/*
 * Shows goods in a RecyclerView list, one row per goods entry with its title, image, seller avatar
 * and seller name. The list arrives through a constructor or through setData, which replaces it
 * and redraws every row. Binding fills a row from the entry at its position and sets a click
 * handler on the whole row. On a click the handler rereads that entry and gives it type "2" when
 * its type is empty. It then records a tracking event and posts the entry through an RxManager
 * under "JUMPHOMEWEB".
 */
package com.syvero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.StringsUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list reference is kept as given. The unchecked casts in the second constructor
     * and in setData let lists of DataBean subtypes be stored here.
     */
    private List<TNPHomePageOutput.GoodsBean.DataBean> mList;
    private View contentView;
    private ViewHolder viewHolder;
    private TNPHomePageOutput.GoodsBean.DataBean goods;
    /**
     * This class uses it only to post click events.
     */
    private final RxManager ljRxManager;

    public LJGoodsAdapter(List<TNPHomePageOutput.GoodsBean.DataBean> mList){
        this.mList = mList;
        ljRxManager = new RxManager();
    }

    /**
     * The context argument is not used; this just delegates to the one-argument constructor.
     */
    public LJGoodsAdapter(List<? extends TNPHomePageOutput.GoodsBean.DataBean> mList, Context context){
        this((List<TNPHomePageOutput.GoodsBean.DataBean>) mList);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means no parent supplies layout params, so the root
        // attributes of the item layout are not applied as they would be with a parent.
        contentView = View.inflate(parent.getContext(), R.layout.lj_item_i_goods, null);
        viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getItemCount already reports 0 for a null list, so this guard covers binds made while
        // the list is null or empty.
        if (mList == null || mList.size() == 0){
            return;
        }
        ViewHolder mHolder = (ViewHolder)holder;
        goods = mList.get(position);
        mHolder.goodsName.setText(goods.goods_title);
        mHolder.imageGoods.setImageURI(goods.image);
        mHolder.imageGoodsuser.setImageURI(goods.sellerAva);
        mHolder.sellerName.setText(goods.sellerName);
        mHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The handler rereads the entry at the position captured at bind time. If
                    // setData has since installed a shorter list, get throws and the catch below
                    // swallows the exception.
                    goods = mList.get(position);
                    // The default is written into the list entry itself, so it stays for later
                    // clicks and for whoever receives the posted entry.
                    if (StringsUtils.isNull(goods.type)){
                        goods.type = "2";
                    }
                    LJBuriedPointUtil.openRecommendGoods(goods.goods_title,goods.org_id);
                    ljRxManager.post("JUMPHOMEWEB",goods);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<? extends TNPHomePageOutput.GoodsBean.DataBean> mList) {
        this.mList = (List<TNPHomePageOutput.GoodsBean.DataBean>) mList;
        this.notifyDataSetChanged();
    }

    /**
     * root keeps the whole item view so that the click handler covers the full row.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.image_goods)
        SimpleDraweeView imageGoods;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.seller_name)
        TextView sellerName;
        @BindView(R.id.image_goodsuser)
        SimpleDraweeView imageGoodsuser;
        View root;
        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView ;
        }
    }

}
