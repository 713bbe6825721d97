/*
 * Wires the image, three text views and the divider of an LJNoMineAdapter.ViewHolder to their ids
 * in the row, and nulls them on unbind, which may run only once.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJNoMineAdapter$ViewHolder_ViewBinding<T extends LJNoMineAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJNoMineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.left_iv, "field 'leftIv'", SimpleDraweeView.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_village, "field 'tvVillage'", TextView.class);
    target.tvVillageBottom = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_village_bottom, "field 'tvVillageBottom'", TextView.class);
    target.tvRightLocation = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_right_location, "field 'tvRightLocation'", TextView.class);
    // findRequiredView returns a plain View with no class check, since line is only shown or
    // hidden.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the null check.
    this.target = null;

    target.leftIv = null;
    target.tvVillage = null;
    target.tvVillageBottom = null;
    target.tvRightLocation = null;
    target.line = null;
  }
}
