package com.solbeto.router.interfaces;

import com.solbeto.router.ParamsWrapper;

/**
 * Dispatches a route's path to its provider's method.
 */
public interface IMirror {
    void invoke(String path, ParamsWrapper wrapper) throws Exception;
}
