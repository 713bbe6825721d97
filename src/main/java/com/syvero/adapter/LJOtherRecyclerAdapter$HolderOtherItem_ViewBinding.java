/*
 * Binds and releases the five view fields of an LJOtherRecyclerAdapter.HolderOtherItem. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. unbind sets the same fields to null and drops the target, so the holder no
 * longer holds the views. The constructor must run first, and unbind may run only once.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJOtherRecyclerAdapter$HolderOtherItem_ViewBinding<T extends LJOtherRecyclerAdapter.HolderOtherItem>
        implements Unbinder {
    /**
     * Holds the holder being bound and becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public LJOtherRecyclerAdapter$HolderOtherItem_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the row layout must contain all five ids.
        target.other_img = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_img, "field 'other_img'", SimpleDraweeView.class);
        target.otherTop = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_top, "field 'otherTop'", TextView.class);
        target.otherCenter = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_center, "field 'otherCenter'", TextView.class);
        target.otherButton = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_button, "field 'otherButton'", TextView.class);
        target.otherBottom = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.other_bottom, "field 'otherBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.other_img = null;
        target.otherTop = null;
        target.otherCenter = null;
        target.otherButton = null;
        target.otherBottom = null;

        this.target = null;
    }
}
