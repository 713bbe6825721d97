package com.syvero.forum.utils;

import android.support.v4.util.Pair;

import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;

import rx.Observable;

/**
 * Unwraps a (meta, body) reply of the forum services.
 */
public class TrendsModelUtil {

    /**
     * A null meta is error -1, a nonzero code an error with that code and message; code 0 emits
     * the body.
     */
    public static <T> Observable<T> toObservable(Pair<MetaBean, T> pair) {
        if (pair.first == null) {
            return Observable.error(RxError.create(-1, -1));
        }
        return pair.first.getCode() == 0 ? Observable.just(pair.second)
                : Observable.<T>error(RxError.create(1, pair.first.getCode(), pair.first.getMessage()));
    }
}
