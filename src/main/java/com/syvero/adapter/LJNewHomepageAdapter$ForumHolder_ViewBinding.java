/*
 * Fills the five view fields of a ForumHolder from its item view by resource id, checking each
 * view's class: the content and tab RecyclerViews, the more-button container, the top header and
 * the bottom layout. unbind clears every field and the target, and a second call throws
 * IllegalStateException because target is then null.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.view.LJHorizontalView;

public class LJNewHomepageAdapter$ForumHolder_ViewBinding<T extends LJNewHomepageAdapter.ForumHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJNewHomepageAdapter$ForumHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the inflated layout must
    // contain all five views.
    target.communityRecycler = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.community_recycle, "field 'communityRecycler'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rl_more, "field 'rlMore'", LinearLayout.class);
    target.hRecyclerview = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.h_recyclerview, "field 'hRecyclerview'", RecyclerView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LJHorizontalView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.communityRecycler = null;
    target.rlMore = null;
    target.hRecyclerview = null;
    target.top = null;
    target.bottom = null;

    this.target = null;
  }
}
