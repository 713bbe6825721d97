/*
 * Router target under scheme toon and host commonwebProvider that opens a url in
 * LJCommonWebActivity from the application context.
 */
package com.syvero.utils;

import android.content.Intent;

import com.syvero.search.util.StringUtils;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.web.LJCommonWebActivity;
import com.solbeto.annotations.RouterModule;
import com.solbeto.annotations.RouterPath;
import com.solbeto.router.interfaces.IRouter;

@RouterModule(host = "commonwebProvider", scheme = "toon")
public class CommonwebProvider implements IRouter {

    public CommonwebProvider() {
        super();
    }

    /**
     * Returns a new instance on each call, not a shared one.
     */
    public static CommonwebProvider getInstance() {
        return new CommonwebProvider();
    }


    @RouterPath("/openCommonWebActivities")
    public void openCommonWebActivities(String url) {
        Intent intent = new Intent(AppContextUtils.getAppContext(), LJCommonWebActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("title", "");
        intent.putExtra("backLeft", "返回");
        intent.putExtra("is_hide_close", false);
        intent.putExtra("is_hide_share", false);
        // NEW_TASK is needed because the start uses the application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A url that StringUtils.isNull rejects opens nothing.
        if (!StringUtils.isNull(url)) {
            AppContextUtils.getAppContext().startActivity(intent);
        }
    }


}
