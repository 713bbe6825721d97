/*
 * Maps the single route of this host to toForumMainActivity on one ForumFeedProvider instance
 * created with the mirror. The key carries a "_1" suffix, so callers must use the path
 * /toForumMainActivity_1 in any case; a plain /toForumMainActivity has no _METHOD entry, and
 * ModuleDelegater throws NoSuchMethodException. requestCode must be supplied as a number for its
 * int parameter.
 */
package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Router mirror for ForumFeedProvider (toon://forumFeedProvider).
 */
public final class Mirror_toon_forumfeedprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_forumfeedprovider() throws Exception {
        original = com.syvero.forum.provider.ForumFeedProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/toforummainactivity_1_METHOD", original.getClass().getMethod("toForumMainActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class));
        mapping.put("/toforummainactivity_1_AGRS", "activity,visitFeedId,forumId,group_source,requestCode");
        mapping.put("/toforummainactivity_1_TYPES", "android.app.Activity,java.lang.String,java.lang.String,java.lang.String,int");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
