package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in BasicProvider (toon://basicProvider).
 */
public final class Mirror_toon_basicprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_basicprovider() throws Exception {
        original = com.syvero.stubs.BasicProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/getmyrelationfeedid_METHOD", original.getClass().getMethod("getMyRelationFeedId", java.lang.String.class));
        mapping.put("/getmyrelationfeedid_AGRS", "toonFeedId");
        mapping.put("/getmyrelationfeedid_TYPES", "java.lang.String");
        mapping.put("/openqrcodeactivity_METHOD", original.getClass().getMethod("openQRCodeActivity", android.content.Context.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/openqrcodeactivity_AGRS", "context,feedId,currentId");
        mapping.put("/openqrcodeactivity_TYPES", "android.content.Context,java.lang.String,java.lang.String");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
