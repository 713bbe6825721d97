package com.syvero.toon.jump;

import android.app.Activity;
import android.net.Uri;

import com.solbeto.router.AndroidRouter;

import java.util.HashMap;

/**
 * Stand-in for the platform's protocol handler: opens toon://host/path?arguments through the
 * router, with the query arguments and the activity as its arguments.
 */
public class UriOpener {

    public static void openUri(Activity activity, String uri) {
        Uri parsed = Uri.parse(uri);
        HashMap<String, Object> params = new HashMap<>();
        for (String name : parsed.getQueryParameterNames()) {
            params.put(name, parsed.getQueryParameter(name));
        }
        params.put("activity", activity);
        AndroidRouter.open(parsed.getScheme(), parsed.getHost(), parsed.getPath(), params).call();
    }
}
