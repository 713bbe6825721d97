/*
 * Binds the two view fields of LJMoreGroupActivity from the inflated layout and clears them again
 * on unbind.
 */
package com.syvero.business.moregroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;

public class LJMoreGroupActivity_ViewBinding<T extends LJMoreGroupActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LJMoreGroupActivity_ViewBinding(T target, View source) {
        this.target = target;

        // If either id is missing from source or has a different view type, findRequiredViewAsType
        // throws with the quoted field name. The two ids come from different R classes.
        target.precyclerview = Utils.findRequiredViewAsType(source, R.id.rc_villages, "field 'precyclerview'", RefreshLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.solvotec.im.R.id.id_content_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target reference is set to null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.precyclerview = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
