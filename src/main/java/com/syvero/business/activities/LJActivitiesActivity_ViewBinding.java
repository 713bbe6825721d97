/*
 * Fills the activity's refresh container and inner list from the root view when it is built, and
 * clears both on unbind. The two views are looked up through different R classes.
 */
package com.syvero.business.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;

@SuppressWarnings("unchecked")
public class LJActivitiesActivity_ViewBinding<T extends LJActivitiesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LJActivitiesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.precyclerview = Utils.findRequiredViewAsType(source, R.id.rc_villages, "field 'precyclerview'", RefreshLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.solvotec.im.R.id.id_content_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets the target to null at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.precyclerview = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
