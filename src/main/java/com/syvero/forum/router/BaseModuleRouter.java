package com.syvero.forum.router;

/**
 * Base of the module routers: each subclass names the scheme and host of the provider it asks
 * through AndroidRouter.
 */
public abstract class BaseModuleRouter {
}
