/*
 * Maps /openAppDisplay, in any case, to openAppDisplay on one AppDisplayProvider instance created
 * with the mirror and reused for every call. ModuleDelegater fills the Context parameter from the
 * argument named activity and the OpenAppInfo parameter from info, by position in the listed
 * names.
 */
package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Router mirror for AppDisplayProvider (toon://appProvider), in the form of
 * Mirror_toon_commonwebprovider.
 */
public final class Mirror_toon_appprovider implements IMirror {

    private final Object original;
    /**
     * Raw map holding the Method and its String lists side by side under suffixed keys.
     */
    private final HashMap mapping;

    public Mirror_toon_appprovider() throws Exception {
        original = com.syvero.web.AppDisplayProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/openappdisplay_METHOD", original.getClass().getMethod("openAppDisplay", android.content.Context.class, com.syvero.toon.router.provider.app.OpenAppInfo.class));
        mapping.put("/openappdisplay_AGRS", "activity,info");
        mapping.put("/openappdisplay_TYPES", "android.content.Context,com.syvero.toon.router.provider.app.OpenAppInfo");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
