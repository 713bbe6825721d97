/*
 * Binds HotGroupHolder's header and group list from the item view and releases them again. unbind
 * nulls both fields and then the target reference, so it must follow construction and run only
 * once; a repeat call throws IllegalStateException.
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

public class HotGroupHolder_ViewBinding<T extends HotGroupHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HotGroupHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids come from com.syvero.toon.R and must match HotGroupHolder's @BindView fields.
        // A missing or mistyped view throws here.
        target.ljHotgroup = Utils.findRequiredViewAsType(source, R.id.lj_hotgroup, "field 'ljHotgroup'", LJHCommonView.class);
        target.rcHotgroup = Utils.findRequiredViewAsType(source, R.id.rc_hotgroup, "field 'rcHotgroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ljHotgroup = null;
        target.rcHotgroup = null;

        this.target = null;
    }
}
