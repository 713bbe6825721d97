/*
 * Binds ActivityJoinHolder's header view and inner list from its item view, and unbind releases
 * them again. Both ids come from com.syvero.toon.R, and a missing or wrongly typed view throws
 * during construction. unbind clears the target reference on its first call, so a second call
 * throws.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.toon.R;
import com.syvero.view.LJHCommonView;

public class ActivityJoinHolder_ViewBinding<T extends ActivityJoinHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ActivityJoinHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ljActivityjoin = Utils.findRequiredViewAsType(source, R.id.lj_activityjoin, "field 'ljActivityjoin'", LJHCommonView.class);
        target.rcActivityjoin = Utils.findRequiredViewAsType(source, R.id.rc_activityjoin, "field 'rcActivityjoin'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ljActivityjoin = null;
        target.rcActivityjoin = null;

        this.target = null;
    }
}
