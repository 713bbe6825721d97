package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in MessageProvider (toon://messageProvider).
 */
public final class Mirror_toon_messageprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_messageprovider() throws Exception {
        original = com.syvero.stubs.MessageProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/openchatactivity_METHOD", original.getClass().getMethod("openChatActivity", android.content.Context.class, java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.Integer.class));
        mapping.put("/openchatactivity_AGRS", "activity,chatType,myFeedId,talker,backType");
        mapping.put("/openchatactivity_TYPES", "android.content.Context,java.lang.Integer,java.lang.String,java.lang.String,java.lang.Integer");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
