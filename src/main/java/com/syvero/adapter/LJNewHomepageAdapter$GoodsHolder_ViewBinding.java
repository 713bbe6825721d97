/*
 * Binds a GoodsHolder's top header and goods RecyclerView from its item view by id and type.
 * unbind nulls both fields and the stored target, so afterwards the holder holds no views and
 * another unbind throws.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.view.LJHorizontalView;

public class LJNewHomepageAdapter$GoodsHolder_ViewBinding<T extends LJNewHomepageAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJNewHomepageAdapter$GoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view has another class.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LJHorizontalView.class);
    target.rcGoods = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rc_goods, "field 'rcGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.rcGoods = null;

    this.target = null;
  }
}
