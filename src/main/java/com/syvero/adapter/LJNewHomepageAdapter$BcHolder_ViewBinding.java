/*
 * Looks up the banner and the community RecyclerView in a BcHolder's item view by id and stores
 * them in the holder's fields. unbind nulls both fields and the stored target, so calling it twice
 * throws IllegalStateException.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class LJNewHomepageAdapter$BcHolder_ViewBinding<T extends LJNewHomepageAdapter.BcHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LJNewHomepageAdapter$BcHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or if the view there is not of the given class.
    target.community_recycle = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.community_recycle, "field 'community_recycle'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.community_recycle = null;
    target.banner = null;

    this.target = null;
  }
}
