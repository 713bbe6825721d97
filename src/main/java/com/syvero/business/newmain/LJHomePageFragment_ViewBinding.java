/*
 * Butter Knife binding for LJHomePageFragment. It stores the required home_page_list in
 * mPtrfListView and emptyview as a RelativeLayout. It also attaches debouncing click listeners to
 * three views. thermometer_container calls target.onClick(). emptyview and change both call
 * target.onViewClicked with the clicked view. The clicked view is the only argument that tells
 * those two taps apart. Each listened view is also kept in a private field so that unbind() can
 * detach its listener. unbind() then nulls the fragment's fields and its own target reference.
 */
package com.syvero.business.newmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.trends.view.HasScrollBarRecyclerView;

public class LJHomePageFragment_ViewBinding<T extends LJHomePageFragment> implements Unbinder {
  protected T target;

  private View viewThermometerContainer;

  private View viewEmptyview;

  private View viewChange;

  @UiThread
  public LJHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPtrfListView = Utils.findRequiredViewAsType(source, R.id.home_page_list, "field 'mPtrfListView'", HasScrollBarRecyclerView.class);
    // emptyview is first found as a plain View because it is both a field and a click target.
    // castView then checks its type, and the same reference gets the listener below.
    view = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyview' and method 'onViewClicked'");
    target.emptyview = Utils.castView(view, R.id.emptyview, "field 'emptyview'", RelativeLayout.class);
    viewEmptyview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the fragment. Only its listener and the private reference needed
    // to undo it are kept.
    view = Utils.findRequiredView(source, R.id.thermometer_container, "method 'onClick'");
    viewThermometerContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Routed to the same onViewClicked as emptyview, with p0 set to this view.
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrfListView = null;
    target.emptyview = null;

    // All three listeners are removed in unbind. Leaving any of them would keep calling into the
    // fragment after it let go of its views.
    viewEmptyview.setOnClickListener(null);
    viewEmptyview = null;
    viewThermometerContainer.setOnClickListener(null);
    viewThermometerContainer = null;
    viewChange.setOnClickListener(null);
    viewChange = null;

    this.target = null;
  }
}
