package com.syvero.toon.jump.provider;

import android.app.Activity;
import android.net.Uri;

/**
 * Stand-in for the platform's protocol handler: a uri of the platform's own scheme "toon"
 * (toon://host/path?arguments) is one it opens.
 */
public class MwapProvider {

    public boolean isToonProtocal(Activity activity, String uri) {
        return "toon".equals(Uri.parse(uri).getScheme());
    }
}
