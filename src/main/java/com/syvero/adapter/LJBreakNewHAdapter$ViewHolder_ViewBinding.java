/*
 * Binds the three views of a LJBreakNewHAdapter row into its ViewHolder. The constructor finds
 * each view by id in the row, failing at bind time if one is missing or not of the expected type,
 * and unbind sets the fields back to null. unbind works only once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;

public class LJBreakNewHAdapter$ViewHolder_ViewBinding<T extends LJBreakNewHAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJBreakNewHAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, com.syvero.map.R.id.root, "field 'root'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.root = null;
    target.back = null;

    this.target = null;
  }
}
