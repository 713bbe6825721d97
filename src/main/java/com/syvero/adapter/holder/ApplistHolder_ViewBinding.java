/*
 * Butter Knife binding for ApplistHolder. The constructor looks up the required RecyclerView
 * rc_applist in the source view and stores it in target.rcApplist. unbind() clears that field and
 * then its own target reference.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;

public class ApplistHolder_ViewBinding<T extends ApplistHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplistHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rcApplist = Utils.findRequiredViewAsType(source, R.id.rc_applist, "field 'rcApplist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target as its last step, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcApplist = null;

    this.target = null;
  }
}
