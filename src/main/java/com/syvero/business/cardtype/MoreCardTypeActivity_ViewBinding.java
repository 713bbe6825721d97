/*
 * Binds and releases the pull-to-refresh view of MoreCardTypeActivity: the constructor looks the
 * view up by id in the given source view, and unbind clears that field and the target.
 */
package com.syvero.business.cardtype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;

public class MoreCardTypeActivity_ViewBinding<T extends MoreCardTypeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MoreCardTypeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.precyclerview = Utils.findRequiredViewAsType(source, R.id.precyclerview, "field 'precyclerview'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.precyclerview = null;

        this.target = null;
    }
}
