/*
 * Routes a call named by scheme, host and path to a provider method through a mirror class,
 * passing arguments by name. Each open() only records the request; call() and getValue() each wrap
 * the arguments in a fresh ParamsWrapper, find or create the mirror, let it invoke the provider
 * method, and then read the return value the mirror stored. Mirrors live in one static cache
 * shared by all routers.
 */
package com.solbeto.router;

import android.net.Uri;

import com.solbeto.router.interfaces.IMirror;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens scheme://host/path with named arguments. The route is served by the mirror class
 * com.solbeto.router.module.Mirror_scheme_host (host in lower case), made once and kept. A
 * route without a mirror or method rejects: call() then does nothing and getValue() gives null.
 * A provider method's return value resolves the call; a method that takes "resolve" resolves it
 * itself.
 */
public class AndroidRouter {

    /**
     * Keyed by full mirror class name; only the synchronized mirror() touches it, since a plain
     * HashMap is not safe for concurrent use.
     */
    private static final Map<String, IMirror> MIRRORS = new HashMap<>();

    private final String scheme;
    private final String host;
    private final String path;
    private final Map<String, Object> params;

    private AndroidRouter(String scheme, String host, String path, Map<String, Object> params) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.params = params;
    }

    public static AndroidRouter open(String scheme, String host, String path) {
        return new AndroidRouter(scheme, host, path, new HashMap<String, Object>());
    }

    public static AndroidRouter open(String scheme, String host, String path, Map<String, Object> params) {
        return new AndroidRouter(scheme, host, path, params);
    }

    /**
     * url in the form scheme://host/path.
     */
    public static AndroidRouter open(String url, Map<String, Object> params) {
        Uri uri = Uri.parse(url);
        return new AndroidRouter(uri.getScheme(), uri.getHost(), uri.getPath(), params);
    }

    public void call() {
        call(null, null);
    }

    public <T> void call(Resolve<T> resolve) {
        call(resolve, null);
    }

    @SuppressWarnings("unchecked")
    public <T> void call(Resolve<T> resolve, Reject reject) {
        ParamsWrapper wrapper = new ParamsWrapper(params, resolve, reject);
        try {
            invoke(wrapper);
            // Skipped when the provider method took the resolve as an argument, so it is not
            // called twice; an exception thrown by resolve itself falls into the catch below and
            // goes to reject.
            if (resolve != null && !wrapper.isResolveHandedOn()) {
                resolve.call((T) wrapper.getResult());
            }
        } catch (Exception e) {
            if (reject != null) {
                reject.call(e);
            }
        }
    }

    public Object getValue() {
        return getValue(null);
    }

    public Object getValue(Reject reject) {
        ParamsWrapper wrapper = new ParamsWrapper(params, null, reject);
        try {
            invoke(wrapper);
            return wrapper.getResult();
        } catch (Exception e) {
            if (reject != null) {
                reject.call(e);
            }
            return null;
        }
    }

    private void invoke(ParamsWrapper wrapper) throws Exception {
        IMirror mirror = mirror(scheme, host);
        try {
            mirror.invoke(path, wrapper);
        } catch (InvocationTargetException e) {
            // Method.invoke wraps whatever the provider throws; unwrapping lets reject see the
            // provider's own exception, while an Error cause keeps the wrapper.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static synchronized IMirror mirror(String scheme, String host) throws Exception {
        // Only the host is lower-cased: scheme "toon" and host "forumContentProvider" give
        // Mirror_toon_forumcontentprovider, and a null host becomes "null". A missing class throws
        // ClassNotFoundException, which reaches reject; a failed lookup is never cached, so it is
        // retried on the next call.
        String name = "com.solbeto.router.module.Mirror_" + scheme + "_" + String.valueOf(host).toLowerCase();
        IMirror mirror = MIRRORS.get(name);
        if (mirror == null) {
            mirror = (IMirror) Class.forName(name).newInstance();
            MIRRORS.put(name, mirror);
        }
        return mirror;
    }
}
