/*
 * Binds a TalentHolder's top header, talent RecyclerView and bottom view from its item view by id
 * and class. unbind nulls all three fields and the target, so it can run only once per binding.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.view.LJHorizontalView;
import com.syvero.view.LJTalentView;

public class LJNewHomepageAdapter$TalentHolder_ViewBinding<T extends LJNewHomepageAdapter.TalentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJNewHomepageAdapter$TalentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LJHorizontalView.class);
    target.rcTalent = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rc_talent, "field 'rcTalent'", RecyclerView.class);
    // Here the bottom id must be an LJTalentView, whereas the forum binding reads the same id as a
    // RelativeLayout; a mismatched layout makes the lookup throw.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LJTalentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.rcTalent = null;
    target.bottom = null;

    this.target = null;
  }
}
