package com.syvero.stubs;

import com.google.gson.Gson;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.toon.common.exception.RxError;

import java.util.HashMap;

import rx.Observable;

/**
 * Stand-in helper: how the stand-in providers reach the platform services they stand for (the
 * backend stand-in answers them): a cold request whose data comes as type, a nonzero meta code as
 * an RxError.
 */
public class Backend {

    public static <T> Observable<T> call(String host, String path, Object input, final Class<T> type) {
        return ToonServiceRxWrapper.getInstance().addPostJsonRequestWithHeader(host, path, input, new HashMap<String, String>())
                .flatMap(reply -> reply.first != null && reply.first.getCode() == 0
                        ? Observable.just(new Gson().fromJson(reply.second.toString(), type))
                        : Observable.<T>error(reply.first == null ? RxError.create(-1, -1)
                        : RxError.create(1, reply.first.getCode(), reply.first.getMessage())));
    }
}
