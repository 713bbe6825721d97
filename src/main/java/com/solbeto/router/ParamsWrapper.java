package com.solbeto.router;

import java.util.Map;

/**
 * The arguments of one route call, by name, with the caller's resolve and reject; the mirror
 * stores the provider method's return value here.
 */
public class ParamsWrapper {

    private final Map<String, Object> params;
    private final Resolve resolve;
    private final Reject reject;
    private Object result;
    private boolean resolveHandedOn;

    public ParamsWrapper(Map<String, Object> params, Resolve resolve, Reject reject) {
        this.params = params;
        this.resolve = resolve;
        this.reject = reject;
    }

    /**
     * The argument of that name; "resolve" and "reject" name the caller's callbacks.
     */
    public Object get(String name) {
        if ("resolve".equals(name)) {
            resolveHandedOn = true;
            return resolve;
        }
        if ("reject".equals(name)) {
            return reject;
        }
        return params == null ? null : params.get(name);
    }

    /**
     * True once the provider method took the resolve to call itself.
     */
    public boolean isResolveHandedOn() {
        return resolveHandedOn;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
