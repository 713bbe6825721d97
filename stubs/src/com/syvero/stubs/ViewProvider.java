package com.syvero.stubs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solbeto.router.Resolve;

/**
 * Stand-in for the platform's dialogs (route toon://viewProvider): shows the message and resolves
 * when the dialog is dismissed.
 */
public class ViewProvider {

    public void dialogUtils(Context context, String message, final Resolve<Integer> resolve) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (resolve != null) {
                    resolve.call(0);
                }
            }
        });
        dialog.show();
    }
}
