/*
 * Butter Knife binding for BannerHolder. The constructor looks up two required views in the source
 * view: the RelativeLayout rl and the Banner banner. It stores them in the holder's fields of the
 * same names. unbind() nulls both fields and the target.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.youth.banner.Banner;

public class BannerHolder_ViewBinding<T extends BannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated unbind throws here and does not
    // clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.banner = null;

    this.target = null;
  }
}
