package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in FeedCardProvider (toon://feedCardProvider).
 */
public final class Mirror_toon_feedcardprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_feedcardprovider() throws Exception {
        original = com.syvero.stubs.FeedCardProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/iscardexistbytypes_METHOD", original.getClass().getMethod("isCardExistByTypes"));
        mapping.put("/iscardexistbytypes_AGRS", "");
        mapping.put("/iscardexistbytypes_TYPES", "");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
