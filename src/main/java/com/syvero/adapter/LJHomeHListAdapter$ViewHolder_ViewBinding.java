/*
 * Binds the three views of one circle tab to an LJHomeHListAdapter.ViewHolder and clears them
 * again. The constructor stores each looked-up view in the holder's fields. unbind nulls them and
 * drops the holder, and a second call throws IllegalStateException.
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

public class LJHomeHListAdapter$ViewHolder_ViewBinding<T extends LJHomeHListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJHomeHListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or names a view of another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // root is looked up with the id from com.syvero.map.R, not the app's R.
    target.root = Utils.findRequiredViewAsType(source, com.syvero.map.R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvContent = null;
    target.root = null;

    this.target = null;
  }
}
