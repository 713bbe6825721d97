/*
 * Finds the four views of a goods row by resource id and stores them in the holder's fields, and
 * clears those fields again in unbind. The constructor must run before the holder's fields are
 * read. After that, unbind may run only once.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.toon.R;

public class LJGoodsAdapter$ViewHolder_ViewBinding<T extends LJGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row layout, so the layout must
    // contain all four ids.
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", SimpleDraweeView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
    target.imageGoodsuser = Utils.findRequiredViewAsType(source, R.id.image_goodsuser, "field 'imageGoodsuser'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already set to null at the end of the first call, and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGoods = null;
    target.goodsName = null;
    target.sellerName = null;
    target.imageGoodsuser = null;

    this.target = null;
  }
}
