/*
 * Receives a route call's result, from the router or the provider method.
 */
package com.solbeto.router;

public interface Resolve<T> {
    void call(T result);
}
