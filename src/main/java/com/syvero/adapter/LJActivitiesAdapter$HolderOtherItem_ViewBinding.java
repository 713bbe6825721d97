/*
 * Finds the five views of an activity row inside the inflated row view and stores them in the row
 * holder's fields, and unbind clears them again. The constructor fills all fields at once. unbind
 * nulls each field and drops the holder reference, so calling unbind a second time throws.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJActivitiesAdapter$HolderOtherItem_ViewBinding<T extends LJActivitiesAdapter.HolderOtherItem> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public LJActivitiesAdapter$HolderOtherItem_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source lacks the id or the view has
    // another class, so the row layout must contain all five ids with these view types.
    target.other_img = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_img, "field 'other_img'", SimpleDraweeView.class);
    target.otherTop = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_top, "field 'otherTop'", TextView.class);
    target.otherCenter = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_center, "field 'otherCenter'", TextView.class);
    target.otherButton = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_button, "field 'otherButton'", TextView.class);
    target.otherBottom = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_bottom, "field 'otherBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.other_img = null;
    target.otherTop = null;
    target.otherCenter = null;
    target.otherButton = null;
    target.otherBottom = null;

    this.target = null;
  }
}
