package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in ContactSyncProvider (toon://addressBookProvider).
 */
public final class Mirror_toon_addressbookprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_addressbookprovider() throws Exception {
        original = com.syvero.stubs.ContactSyncProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/updateaddressbookdata_METHOD", original.getClass().getMethod("updateAddressBookData"));
        mapping.put("/updateaddressbookdata_AGRS", "");
        mapping.put("/updateaddressbookdata_TYPES", "");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
