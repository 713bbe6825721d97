/*
 * Base class for the list row holders. Each instance owns one RxManager, created with it, and
 * clear clears that manager. setVisibility shows or hides up to two views together, using VISIBLE
 * or GONE so hidden views take no layout space, and it skips null views.
 */
package com.syvero.adapter.holder;

import android.view.View;

import com.solvotec.syswin.basic.base.BaseHolder;
import com.solvotec.syswin.basic.utils.RxManager;

public class BaseRxHolder extends BaseHolder {

    public RxManager ljRxManager;

    public BaseRxHolder(View itemView) {
        super(itemView);
        ljRxManager = new RxManager();
    }

    public void setVisibility(View v1,
                                 View v2, boolean visible) {

        if (visible) {
            if (v1 != null) {
                v1.setVisibility(View.VISIBLE);
            }
            if (v2 != null) {
                v2.setVisibility(View.VISIBLE);
            }
        } else {
            if (v1 != null) {
                v1.setVisibility(View.GONE);
            }
            if (v2 != null) {
                v2.setVisibility(View.GONE);
            }
        }
    }

    public void clear() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }
}
