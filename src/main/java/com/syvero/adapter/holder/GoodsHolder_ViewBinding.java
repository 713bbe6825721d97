/*
 * Binds GoodsHolder's header and grid from the item view and releases them again. Construction
 * fills both fields. unbind nulls them and drops the target, so a second unbind finds no target
 * and throws. The R imported here is com.syvero.adapter.R, which is why the grid id is written
 * with its full package.
 */
package com.syvero.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvero.adapter.R;
import com.syvero.view.LJHCommonView;

public class GoodsHolder_ViewBinding<T extends GoodsHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public GoodsHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Ids must match GoodsHolder's @BindView fields: top from com.syvero.adapter.R, rcGoods
        // from com.syvero.toon.R. A missing view throws here.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LJHCommonView.class);
        target.rcGoods = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rc_goods, "field 'rcGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top = null;
        target.rcGoods = null;

        this.target = null;
    }
}
