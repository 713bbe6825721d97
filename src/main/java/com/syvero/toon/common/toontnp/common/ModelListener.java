package com.syvero.toon.common.toontnp.common;

/**
 * The result of a platform provider call.
 */
public interface ModelListener<T> {

    void onSuccess(T t);

    void onFail(int errorCode, String message);
}
