package com.solbeto.router.interfaces;

/**
 * A provider of routes.
 */
public interface IRouter {
}
