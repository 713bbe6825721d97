/*
 * Assigns the icon and name views of an app-list row to the holder's fields and clears them on
 * unbind. unbind throws if the bindings were already cleared.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJAppListAdapter$ViewHolder_ViewBinding<T extends LJAppListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJAppListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if talent_image or goods_name is missing from source or has
    // another view class, so the row layout must contain both.
    target.talentImage = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.talent_image, "field 'talentImage'", SimpleDraweeView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.goods_name, "field 'goodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.talentImage = null;
    target.goodsName = null;

    this.target = null;
  }
}
