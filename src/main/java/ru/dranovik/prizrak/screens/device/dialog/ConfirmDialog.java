/*
 * Shows a cancelable two-button alert and reports the choice to a Callback. The positive button
 * passes true and the negative passes false, and the dialog is dismissed after the callback
 * returns.
 */
package ru.dranovik.prizrak.screens.device.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog {
    public interface Callback {
        void onResult(boolean yes);
    }

    public static void show(Context context, int titleRes, int yesButtonRes, int noButtonRes, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelling closes the dialog without invoking the callback, so no command follows.
        builder.setTitle(titleRes)
                .setCancelable(true)
                .setPositiveButton(yesButtonRes, (dialog, which) -> {
                    callback.onResult(true);
                    dialog.dismiss();
                })
                .setNegativeButton(noButtonRes, (dialog, which) -> {
                    callback.onResult(false);
                    dialog.dismiss();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
