/*
 * Gives a presenter the Context of the view it works with.
 */
package com.syvero.toon.common.base;

import android.content.Context;

public interface IBaseView<T> {

    Context getContext();
}
