/*
 * Holds permission-name constants scoped to the application package, which cover push messaging,
 * MiPush receiving, a service center and a Getui service.
 */
package com.syvero.toon;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.syvero.chaoyangshequ.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.syvero.chaoyangshequ.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.syvero.chaoyangshequ.permission.MIPUSH_RECEIVE";
        public static final String center = "com.syvero.chaoyangshequ.permission.service.center";
        public static final String chaoyangshequ = "getui.permission.GetuiService.com.syvero.chaoyangshequ";
    }
}
