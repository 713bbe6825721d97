/*
 * Gives model classes a helper that turns a pair of metadata and payload into an Observable.
 */
package com.solvotec.syswin.basic.base;

import android.support.v4.util.Pair;

import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;

import rx.Observable;

public class BaseModel {

    public <T> Observable<T> toObservable(Pair<MetaBean, T> pair) {
        // Null metadata errors with RxError(-1, -1). Code 0 emits the payload, and any other code
        // errors with that code and message.
        if (pair.first == null) {
            return Observable.error(RxError.create(-1, -1));
        } else
            return pair.first.getCode() == 0 ? Observable.just(pair.second) :
                Observable.error(RxError.create(1, pair.first.getCode(), pair.first.getMessage()));
    }
}
