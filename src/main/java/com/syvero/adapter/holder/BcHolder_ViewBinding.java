/*
 * Butter Knife binding for BcHolder. The constructor finds the required Banner banner and the
 * RecyclerView community_recycle in the source view and assigns them to the holder. unbind()
 * releases both views and the target reference.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.youth.banner.Banner;

public class BcHolder_ViewBinding<T extends BcHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BcHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.community_recycle = Utils.findRequiredViewAsType(source, R.id.community_recycle, "field 'community_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the clearing below has already
    // happened once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.community_recycle = null;

    this.target = null;
  }
}
