/*
 * Butter Knife binding for HomeFragment: the constructor finds the required bt view in the source
 * layout and routes its debounced clicks to target.click(); unbind detaches that listener and
 * clears both references, so it can succeed only once.
 */
package com.solvotec.syswin.basic.sample;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvotec.syswin.basic.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View btView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if bt is absent from the layout, with a message naming the click method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.bt, "method 'click'");
        btView = view;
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
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btView.setOnClickListener(null);
        btView = null;
    }
}
