package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in ContactSyncProvider (toon://companyContactProvider).
 */
public final class Mirror_toon_companycontactprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_companycontactprovider() throws Exception {
        original = com.syvero.stubs.ContactSyncProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/clearcolleaguedata_METHOD", original.getClass().getMethod("clearColleagueData"));
        mapping.put("/clearcolleaguedata_AGRS", "");
        mapping.put("/clearcolleaguedata_TYPES", "");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
