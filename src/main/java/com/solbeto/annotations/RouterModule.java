package com.solbeto.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a provider reached by the router as scheme://host; its mirror is
 * com.solbeto.router.module.Mirror_scheme_lower-cased-host.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterModule {
    String scheme();

    String host();
}
