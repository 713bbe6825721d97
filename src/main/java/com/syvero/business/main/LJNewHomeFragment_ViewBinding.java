/*
 * Butter Knife binding for LJNewHomeFragment. It stores the required HasScrollBarRecyclerView
 * trends_home_page_list in mPtrfListView. It also wires tv_open to call target.onClick() through a
 * debouncing listener. unbind() clears the list field and removes the tv_open listener before
 * dropping the target.
 */
package com.syvero.business.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.trends.view.HasScrollBarRecyclerView;

public class LJNewHomeFragment_ViewBinding<T extends LJNewHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from tv_open later. The fragment has no field
   * for this view.
   */
  private View viewTvOpen;

  @UiThread
  public LJNewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPtrfListView = Utils.findRequiredViewAsType(source, R.id.trends_home_page_list, "field 'mPtrfListView'", HasScrollBarRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    viewTvOpen = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrfListView = null;

    // The listener is detached before the reference is dropped, so tv_open no longer calls into
    // the fragment after unbind.
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;

    this.target = null;
  }
}
