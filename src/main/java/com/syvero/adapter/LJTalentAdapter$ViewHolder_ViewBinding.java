/*
 * Wires the name, type and image views of an LJTalentAdapter.ViewHolder to their ids in the row,
 * and nulls them on unbind, which may run only once.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJTalentAdapter$ViewHolder_ViewBinding<T extends LJTalentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJTalentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the holder fail to build, with an error
    // naming the field.
    target.talentName = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.talent_name, "field 'talentName'", TextView.class);
    target.talentType = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.talent_type, "field 'talentType'", TextView.class);
    target.talentImage = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.talent_image, "field 'talentImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice throws at the check above.
    this.target = null;

    target.talentName = null;
    target.talentType = null;
    target.talentImage = null;
  }
}
