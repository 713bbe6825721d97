/*
 * Binds the guide page's image and button fields to the inflated views and sends button taps to
 * click(). unbind undoes each step: it nulls both fields, removes the listener and drops the
 * target, so a second unbind throws.
 */
package com.syvero.business.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.toon.R;

public class SimpleGuideFragment_ViewBinding<T extends SimpleGuideFragment> implements Unbinder {
  protected T target;

  private View viewBtnGuideThreeEnter;

  @UiThread
  public SimpleGuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.guideImg = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'guideImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_three_enter, "field 'button' and method 'click'");
    target.button = Utils.castView(view, R.id.btn_guide_three_enter, "field 'button'", Button.class);
    // Kept so that unbind can remove the listener from this same view.
    viewBtnGuideThreeEnter = view;
    // The debouncing listener drops rapid repeated taps, so click() runs once for a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideImg = null;
    target.button = null;

    viewBtnGuideThreeEnter.setOnClickListener(null);
    viewBtnGuideThreeEnter = null;

    this.target = null;
  }
}
