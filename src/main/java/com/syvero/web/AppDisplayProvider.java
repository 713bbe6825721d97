package com.syvero.web;

import android.content.Context;

import com.solbeto.annotations.RouterModule;
import com.solbeto.annotations.RouterPath;
import com.solbeto.router.interfaces.IRouter;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.utils.CommonwebProvider;

/**
 * Reached through the router under scheme toon and host appProvider: an app's display is this
 * app's web page on the app's url.
 */
@RouterModule(host = "appProvider", scheme = "toon")
public class AppDisplayProvider implements IRouter {

    @RouterPath("/openAppDisplay")
    public void openAppDisplay(Context activity, OpenAppInfo info) {
        CommonwebProvider.getInstance().openCommonWebActivities(info.url);
    }
}
