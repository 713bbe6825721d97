/*
 * Binds a HolderOther's activity RecyclerView and top header from its item view by id and type.
 * unbind releases both fields and the target, and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.view.LJHorizontalView;

public class LJNewHomepageAdapter$HolderOther_ViewBinding<T extends LJNewHomepageAdapter.HolderOther> implements Unbinder {
  protected T target;

  @UiThread
  public LJNewHomepageAdapter$HolderOther_ViewBinding(T target, View source) {
    this.target = target;

    // other_recycle must be a RecyclerView in the inflated layout; otherwise the lookup throws
    // instead of leaving the field null.
    target.otherRecycler = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_recycle, "field 'otherRecycler'", RecyclerView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LJHorizontalView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otherRecycler = null;
    target.top = null;

    this.target = null;
  }
}
