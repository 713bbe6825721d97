/*
 * Router target that opens the main screen, copying any bundle it is given into the intent's
 * extras.
 */
package com.syvero.toon.business.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solbeto.annotations.RouterModule;
import com.solbeto.annotations.RouterPath;
import com.solbeto.router.interfaces.IRouter;

/**
 * Opens the main screen (toon://mainProvider).
 */
@RouterModule(host = "mainProvider", scheme = "toon")
public class MainProvider implements IRouter {

    @RouterPath("/openMainActivityForAnim")
    public void openMainActivityForAnim(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainFunctionActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
