/*
 * Builds JSON POST requests through a fluent API on one shared enum instance: callers set the
 * path, an optional host, the input and headers, then call build(), which passes them to
 * ToonServiceRxWrapper. Settings persist between calls, so each request must reset what it needs.
 * setPath and setNoHostPath drop any headers, so setHeader must come after them.
 */
package com.syvero.net;

import android.support.v4.util.Pair;

import com.syvero.configs.NetConfig;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.toon.common.toontnp.common.MetaBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * @Description: 网络请求
 */
public enum RequestUtils {
    THIS;

    /**
     * Starts at NetConfig.HOST; a setHost value stays until it is changed again or setNoHostPath
     * restores the default.
     */
    private String hosturl = NetConfig.HOST;
    private String path;
    private Object input;
    private Map<String, String> maps;

    public RequestUtils setHost(String url) {
        this.hosturl = url;
        return THIS;
    }

    public RequestUtils setPath(String path) {
        this.path = path;
        clearMap();
        return THIS;
    }

    private void clearMap() {
        if (maps != null) {
            maps.clear();
            maps = null;
        }
    }

    public RequestUtils setNoHostPath(String path) {
        this.path = path;
        setHost(NetConfig.HOST);
        clearMap();
        return THIS;
    }

    public RequestUtils setInput(Object input) {
        this.input = input;
        return THIS;
    }

    public RequestUtils setHeader(Map<String, String> maps) {
        this.maps = maps;
        return THIS;
    }

    public Observable<Pair<MetaBean, Object>> build() {
        Observable<Pair<MetaBean, Object>> observable;
        // Caller headers get the token added to that same map. Otherwise a new map with platform
        // and token is stored in maps, so a later build without setPath reuses it.
        if (maps != null) {
            maps.put("token", NetConfig.Token);
            observable = ToonServiceRxWrapper.getInstance().addPostJsonRequestWithHeader(hosturl, path, input, maps);
        } else {
            maps = new HashMap<>();
            maps.put("platform", NetConfig.platform);
            maps.put("token", NetConfig.Token);

            observable = ToonServiceRxWrapper.getInstance().addPostJsonRequestWithHeader(hosturl, path, input, maps);
        }

        return observable;
    }
}
