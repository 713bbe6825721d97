package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in FeedProvider (toon://feedProvider).
 */
public final class Mirror_toon_feedprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_feedprovider() throws Exception {
        original = com.syvero.stubs.FeedProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/obtainfeedlist_METHOD", original.getClass().getMethod("obtainFeedList", java.util.List.class, com.syvero.toon.common.toontnp.common.ModelListener.class, boolean.class));
        mapping.put("/obtainfeedlist_AGRS", "feedList,modelListener,isSort");
        mapping.put("/obtainfeedlist_TYPES", "java.util.List,com.syvero.toon.common.toontnp.common.ModelListener,boolean");
        mapping.put("/getfeedbyid_METHOD", original.getClass().getMethod("getFeedById", String.class));
        mapping.put("/getfeedbyid_AGRS", "feedId");
        mapping.put("/getfeedbyid_TYPES", "java.lang.String");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
