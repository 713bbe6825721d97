/*
 * Wires the seven view fields of an LJMoreGroupAdapter.ViewHolder to the views with matching ids
 * inside the row, and nulls them again on unbind. The constructor fills the fields, and unbind may
 * run only once after it.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.common.ui.view.ShapeImageView;

public class LJMoreGroupAdapter$ViewHolder_ViewBinding<T extends LJMoreGroupAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJMoreGroupAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field name if the id is missing from source or
    // the view is not of the requested class, so a layout without one of these ids fails when the
    // holder is built.
    target.shapeimage = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.shapeimage, "field 'shapeimage'", ShapeImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvGroupname = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_groupname, "field 'tvGroupname'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvLever = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_lever, "field 'tvLever'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.usernum = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.usernum, "field 'usernum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind hits the null check above and
    // throws instead of silently succeeding.
    this.target = null;

    target.shapeimage = null;
    target.rl = null;
    target.tvGroupname = null;
    target.tvUserName = null;
    target.tvLever = null;
    target.rl2 = null;
    target.usernum = null;
  }
}
