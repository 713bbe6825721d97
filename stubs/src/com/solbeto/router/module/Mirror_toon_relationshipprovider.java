package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in RelationshipProvider (toon://relationshipProvider).
 */
public final class Mirror_toon_relationshipprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_relationshipprovider() throws Exception {
        original = com.syvero.stubs.RelationshipProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/getunreadnewfriend_METHOD", original.getClass().getMethod("getUnReadNewFriend", java.lang.String.class, com.solbeto.router.Resolve.class));
        mapping.put("/getunreadnewfriend_AGRS", "feedId,resolve");
        mapping.put("/getunreadnewfriend_TYPES", "java.lang.String,com.solbeto.router.Resolve");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
