package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in FrameProvider (toon://frameProvider).
 */
public final class Mirror_toon_frameprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_frameprovider() throws Exception {
        original = com.syvero.stubs.FrameProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/openframe_METHOD", original.getClass().getMethod("openFrame", android.content.Context.class, java.lang.String.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/openframe_AGRS", "activity,beVisitFeedId,visitFeedId,backTitle");
        mapping.put("/openframe_TYPES", "android.content.Context,java.lang.String,java.lang.String,java.lang.String");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
