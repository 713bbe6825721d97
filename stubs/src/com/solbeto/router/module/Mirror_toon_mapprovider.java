package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in MapProvider (toon://mapProvider).
 */
public final class Mirror_toon_mapprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_mapprovider() throws Exception {
        original = com.syvero.stubs.MapProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/getlocationgps_METHOD", original.getClass().getMethod("getLocationGPS", android.content.Context.class, com.solbeto.router.Resolve.class, com.solbeto.router.Reject.class));
        mapping.put("/getlocationgps_AGRS", "activity,resolve,reject");
        mapping.put("/getlocationgps_TYPES", "android.content.Context,com.solbeto.router.Resolve,com.solbeto.router.Reject");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
