package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in ViewProvider (toon://viewProvider).
 */
public final class Mirror_toon_viewprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_viewprovider() throws Exception {
        original = com.syvero.stubs.ViewProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/dialogutils_METHOD", original.getClass().getMethod("dialogUtils", android.content.Context.class, java.lang.String.class, com.solbeto.router.Resolve.class));
        mapping.put("/dialogutils_AGRS", "context,message,resolve");
        mapping.put("/dialogutils_TYPES", "android.content.Context,java.lang.String,com.solbeto.router.Resolve");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
