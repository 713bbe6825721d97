/*
 * Finds the seven views VillageHolder needs in its item view, writes them into the holder's
 * fields, and nulls them all on unbind. Each lookup goes through findRequiredViewAsType. A layout
 * that lacks one of these ids, or holds a different view type under it, makes construction throw
 * before the holder is used. The quoted field names appear in that error message.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.toon.R;

public class VillageHolder_ViewBinding<T extends VillageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VillageHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.community_title = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'community_title'", TextView.class);
    target.community_address = Utils.findRequiredViewAsType(source, R.id.community_address, "field 'community_address'", TextView.class);
    target.community_person = Utils.findRequiredViewAsType(source, R.id.community_person, "field 'community_person'", TextView.class);
    target.community_img = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'community_img'", SimpleDraweeView.class);
    // The root id comes from com.syvero.adapter.R, matching the holder's annotation, not from the
    // app's R.
    target.root = Utils.findRequiredViewAsType(source, com.syvero.adapter.R.id.root, "field 'root'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.buttonName = Utils.findRequiredViewAsType(source, R.id.button_name, "field 'buttonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first. After unbind, the
    // holder's view fields are null, so a later bindHolder with a non-null bean would dereference
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.community_title = null;
    target.community_address = null;
    target.community_person = null;
    target.community_img = null;
    target.root = null;
    target.tvChange = null;
    target.buttonName = null;

    this.target = null;
  }
}
