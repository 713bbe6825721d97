/*
 * On construction, finds the refresh layout and the RecyclerView of LJMoreAppActivity in the
 * source view; on unbind, sets both fields and the target to null.
 */
package com.syvero.business.moreapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;

public class LJMoreAppActivity_ViewBinding<T extends LJMoreAppActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LJMoreAppActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The refresh layout's id comes from com.syvero.toon.R, and the RecyclerView's id comes
        // from com.solvotec.im.R.
        target.precyclerview = Utils.findRequiredViewAsType(source, R.id.rc_villages, "field 'precyclerview'", RefreshLoadLayout.class);
        // findRequiredViewAsType throws if either id is missing from the source view, so the
        // inflated layout must contain both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.solvotec.im.R.id.id_content_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.precyclerview = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
