/*
 * Butter Knife binding for BreakNewHolder. The constructor finds the required RecyclerView
 * rc_breaknew in the source and stores it in target.rcBreaknew. unbind() clears that field and the
 * target.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;

public class BreakNewHolder_ViewBinding<T extends BreakNewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BreakNewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rcBreaknew = Utils.findRequiredViewAsType(source, R.id.rc_breaknew, "field 'rcBreaknew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcBreaknew = null;

    this.target = null;
  }
}
