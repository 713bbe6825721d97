package com.syvero.toon.common.toontnp.common;

/**
 * The result of a platform model call, reported on the main thread.
 */
public interface ToonModelListener<T> {

    void onSuccess(MetaBean metaBean, T t);

    void onFail(int errorCode);
}
