/*
 * Connects the outer headline row holder to its layout. The constructor looks up the title bar,
 * the two lists and the divider in the row view and stores them in the holder's fields. unbind
 * nulls those fields and detaches the holder, so each binding instance serves one holder.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.view.LJHCommonView;

public class LJBreakNewAdapter$ViewHolder_ViewBinding<T extends LJBreakNewAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public LJBreakNewAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.ljIBreaknew = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.lj_i_breaknew, "field 'ljIBreaknew'", LJHCommonView.class);
        target.rcHBreaknew = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rc_h_breaknew, "field 'rcHBreaknew'", RecyclerView.class);
        target.rcVBreaknew = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rc_v_breaknew, "field 'rcVBreaknew'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ljIBreaknew = null;
        target.rcHBreaknew = null;
        target.rcVBreaknew = null;
        target.line = null;


        this.target = null;
    }
}
