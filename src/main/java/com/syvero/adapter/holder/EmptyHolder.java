/*
 * A row holder that adds no views or behaviour to its BaseRxHolder base.
 */
package com.syvero.adapter.holder;

import android.view.View;

public class EmptyHolder extends BaseRxHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
