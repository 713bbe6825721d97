/*
 * Finds the two views a TalentNewHolder needs in its item view, assigns them to the holder's
 * fields, and nulls them again on unbind. findRequiredViewAsType throws if an id is absent or
 * holds another view type, so this binding must run before any bindHolder call.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.view.LJHCommonView;
import com.syvero.view.LJHRecycleView;

public class TalentNewHolder_ViewBinding<T extends TalentNewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TalentNewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ljTalent = Utils.findRequiredViewAsType(source, R.id.lj_talent, "field 'ljTalent'", LJHCommonView.class);
    target.rcTalent = Utils.findRequiredViewAsType(source, R.id.rc_talent, "field 'rcTalent'", LJHRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ljTalent = null;
    target.rcTalent = null;

    this.target = null;
  }
}
