/*
 * Binds and clears the five view fields of an LJHCommonView.ViewHolder. The constructor finds each
 * id inside source and casts it through Utils.findRequiredViewAsType, which throws if a view is
 * missing or of another type. unbind nulls those fields and drops the target, so it must follow
 * the constructor and run only once.
 */
package com.syvero.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;

public class LJHCommonView$ViewHolder_ViewBinding<T extends LJHCommonView.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJHCommonView$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.arraw = Utils.findRequiredViewAsType(source, R.id.arraw, "field 'arraw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTohelptalent = Utils.findRequiredViewAsType(source, R.id.rl_tohelptalent, "field 'rlTohelptalent'", RelativeLayout.class);
    target.top = Utils.findRequiredViewAsType(source, com.syvero.view.R.id.top, "field 'top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.arraw = null;
    target.tvRight = null;
    target.rlTohelptalent = null;
    target.top = null;

    this.target = null;
  }
}
