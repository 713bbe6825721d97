/*
 * Finds the seven views of a hot-group row by resource id and stores them on the holder: the
 * avatar image, two containers, the group name, owner name, level and member count. unbind sets
 * all seven fields and its own target reference to null.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.ShapeImageView;

public class LJHotGroupAdapter$ViewHolder_ViewBinding<T extends LJHotGroupAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJHotGroupAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the row layout, so the layout must contain all
    // seven ids.
    target.shapeimage = Utils.findRequiredViewAsType(source, R.id.shapeimage, "field 'shapeimage'", ShapeImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tvGroupname'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvLever = Utils.findRequiredViewAsType(source, R.id.tv_lever, "field 'tvLever'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.usernum = Utils.findRequiredViewAsType(source, R.id.usernum, "field 'usernum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shapeimage = null;
    target.rl = null;
    target.tvGroupname = null;
    target.tvUserName = null;
    target.tvLever = null;
    target.rl2 = null;
    target.usernum = null;

    this.target = null;
  }
}
