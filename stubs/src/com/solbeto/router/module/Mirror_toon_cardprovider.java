package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in CardProvider (toon://cardProvider).
 */
public final class Mirror_toon_cardprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_cardprovider() throws Exception {
        original = com.syvero.stubs.CardProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/opencreatecard_METHOD", original.getClass().getMethod("openCreateCard", android.app.Activity.class, java.lang.String.class));
        mapping.put("/opencreatecard_AGRS", "activity,enterType");
        mapping.put("/opencreatecard_TYPES", "android.app.Activity,java.lang.String");
        mapping.put("/updatelocation_METHOD", original.getClass().getMethod("updateLocation", java.lang.String.class, java.lang.String.class));
        mapping.put("/updatelocation_AGRS", "feedIds,latilongitude");
        mapping.put("/updatelocation_TYPES", "java.lang.String,java.lang.String");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
