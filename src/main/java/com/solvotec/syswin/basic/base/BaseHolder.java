/*
 * A RecyclerView view holder that binds its annotated views with ButterKnife when constructed and
 * lets the adapter release those bindings through unBind.
 */
package com.solvotec.syswin.basic.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseHolder extends RecyclerView.ViewHolder {

    private final Unbinder bind;

    public BaseHolder(View itemView) {
        super(itemView);
        bind = ButterKnife.bind(this, itemView);
    }

    public void unBind() {
        if (bind != null) {
            bind.unbind();
        }
    }
}
