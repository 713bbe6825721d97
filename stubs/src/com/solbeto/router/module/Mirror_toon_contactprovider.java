package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in ContactProvider (toon://contactProvider).
 */
public final class Mirror_toon_contactprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_contactprovider() throws Exception {
        original = com.syvero.stubs.ContactProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/addfriend_METHOD", original.getClass().getMethod("addFriend", com.syvero.toon.router.provider.contact.TNPAddFriendInput.class));
        mapping.put("/addfriend_AGRS", "input");
        mapping.put("/addfriend_TYPES", "com.syvero.toon.router.provider.contact.TNPAddFriendInput");
        mapping.put("/updateallcontactfeed_METHOD", original.getClass().getMethod("updateAllContactFeed"));
        mapping.put("/updateallcontactfeed_AGRS", "");
        mapping.put("/updateallcontactfeed_TYPES", "");
        mapping.put("/clearcontactfrienddata_METHOD", original.getClass().getMethod("clearContactFriendData"));
        mapping.put("/clearcontactfrienddata_AGRS", "");
        mapping.put("/clearcontactfrienddata_TYPES", "");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
