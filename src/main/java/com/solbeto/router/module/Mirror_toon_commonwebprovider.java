/*
 * Creates a CommonwebProvider reflectively and records one routable method in a map under the path
 * "/opencommonwebactivities", with one key per suffix. invoke passes the path, the parameters,
 * that instance and the map to ModuleDelegater.
 */
package com.solbeto.router.module;

import com.syvero.utils.CommonwebProvider;
import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

public final class Mirror_toon_commonwebprovider
        implements IMirror {

    private final Object original;
            private final HashMap mapping;

    public Mirror_toon_commonwebprovider() throws Exception{
        // Class.newInstance needs an accessible no-argument constructor, and anything it throws
        // leaves this constructor.
        original = com.syvero.utils.CommonwebProvider.class.newInstance();
        mapping = new HashMap();
                                                                                        //================ method begin=================
                                                                                                                                mapping.put("/opencommonwebactivities_METHOD", original.getClass().getMethod("openCommonWebActivities", java.lang.String.class));
                                // The _AGRS and _TYPES entries give the argument name and type
                                // name for the single String parameter of the method stored under
                                // _METHOD.
                                mapping.put("/opencommonwebactivities_AGRS", "url");
                                mapping.put("/opencommonwebactivities_TYPES", "java.lang.String");
                                        //=================method end==================
    }

    @Override
    public final void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }

}
