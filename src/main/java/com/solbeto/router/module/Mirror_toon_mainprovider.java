/*
 * Maps /openMainActivityForAnim, in any case, to openMainActivityForAnim on one MainProvider
 * instance made with the mirror. ModuleDelegater fills the Context from the argument named context
 * and the Bundle from bundle. A name missing from the call's params is passed as null, and the
 * method's return value becomes the call's result.
 */
package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Router mirror for MainProvider (toon://mainProvider).
 */
public final class Mirror_toon_mainprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_mainprovider() throws Exception {
        original = com.syvero.toon.business.main.MainProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/openmainactivityforanim_METHOD", original.getClass().getMethod("openMainActivityForAnim", android.content.Context.class, android.os.Bundle.class));
        mapping.put("/openmainactivityforanim_AGRS", "context,bundle");
        mapping.put("/openmainactivityforanim_TYPES", "android.content.Context,android.os.Bundle");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
