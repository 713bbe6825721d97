package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Stand-in: router mirror for the stand-in ForumProvider (toon://forumProvider).
 */
public final class Mirror_toon_forumprovider implements IMirror {

    private final Object original;
    private final HashMap mapping;

    public Mirror_toon_forumprovider() throws Exception {
        original = com.syvero.stubs.ForumProvider.class.newInstance();
        mapping = new HashMap();
        mapping.put("/getgroupmembercountrx_METHOD", original.getClass().getMethod("getGroupMemberCountRX", com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput.class));
        mapping.put("/getgroupmembercountrx_AGRS", "inputForm");
        mapping.put("/getgroupmembercountrx_TYPES", "com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput");
        mapping.put("/applyjoingrouprx_METHOD", original.getClass().getMethod("applyJoinGroupRX", com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm.class));
        mapping.put("/applyjoingrouprx_AGRS", "input");
        mapping.put("/applyjoingrouprx_TYPES", "com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm");
        mapping.put("/getpermissiontype_METHOD", original.getClass().getMethod("getPermissionType", java.lang.String.class, java.lang.String.class));
        mapping.put("/getpermissiontype_AGRS", "cardFeedId,groupFeedId");
        mapping.put("/getpermissiontype_TYPES", "java.lang.String,java.lang.String");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
