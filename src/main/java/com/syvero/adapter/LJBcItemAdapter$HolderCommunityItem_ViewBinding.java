/*
 * Binds the views of one community list row to the fields of an
 * LJBcItemAdapter.HolderCommunityItem and releases them again. The constructor looks up seven
 * views in the row's view tree and stores each one in the holder. unbind nulls the same seven
 * fields and then drops the holder, so it may be called only once per binding.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.toon.R;

public class LJBcItemAdapter$HolderCommunityItem_ViewBinding<T extends LJBcItemAdapter.HolderCommunityItem> implements Unbinder {
  protected T target;

  @UiThread
  public LJBcItemAdapter$HolderCommunityItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row's view tree or the view is not of the
    // requested class, so the row layout must carry all seven ids with matching view types.
    target.community_title = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'community_title'", TextView.class);
    target.community_address = Utils.findRequiredViewAsType(source, R.id.community_address, "field 'community_address'", TextView.class);
    target.community_person = Utils.findRequiredViewAsType(source, R.id.community_person, "field 'community_person'", TextView.class);
    target.community_img = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'community_img'", SimpleDraweeView.class);
    // The id comes from com.syvero.map.R rather than the app's R, so the layout has to use that
    // id.
    target.root = Utils.findRequiredViewAsType(source, com.syvero.map.R.id.root, "field 'root'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.buttonName = Utils.findRequiredViewAsType(source, R.id.button_name, "field 'buttonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends up here, because the first call set target to null.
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
