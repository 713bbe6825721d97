/*
 * Binds and releases the four views of the talent-list row holder. The constructor looks up each
 * view by id in the row's root and stores it in a holder field. unbind nulls those fields and
 * drops the holder reference, so it must run once, after construction.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJTalentListAdapter$ViewHolder_ViewBinding<T extends LJTalentListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public LJTalentListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or the view has another
        // class, so the row layout must hold all four ids. tv_name is looked up in
        // syvero.com.app.R, while the others come from com.syvero.toon.R.
        target.talentImage = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.talent_image, "field 'talentImage'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, syvero.com.app.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDec = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_dec, "field 'tvDec'", TextView.class);
        target.tvIsadd = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_isadd, "field 'tvIsadd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.talentImage = null;
        target.tvName = null;
        target.tvDec = null;
        target.tvIsadd = null;

        this.target = null;
    }
}
