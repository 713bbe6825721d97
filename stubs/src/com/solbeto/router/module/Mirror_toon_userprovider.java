package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in UserProvider (toon://userProvider).
 */
public final class Mirror_toon_userprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_userprovider() throws Exception {
        original = com.syvero.stubs.UserProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/openloginactivity_METHOD", original.getClass().getMethod("openLoginActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, int.class));
        mapping.put("/openloginactivity_AGRS", "activity,prompt,phone,themeType");
        mapping.put("/openloginactivity_TYPES", "android.app.Activity,java.lang.String,java.lang.String,int");
        mapping.put("/checkversion_METHOD", original.getClass().getMethod("checkVersion", android.app.Activity.class));
        mapping.put("/checkversion_AGRS", "activity");
        mapping.put("/checkversion_TYPES", "android.app.Activity");
        mapping.put("/updatedeviceinfo_METHOD", original.getClass().getMethod("updateDeviceInfo"));
        mapping.put("/updatedeviceinfo_AGRS", "");
        mapping.put("/updatedeviceinfo_TYPES", "");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
