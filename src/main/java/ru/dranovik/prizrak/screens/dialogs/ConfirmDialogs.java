/*
 * Shows a modal dialog asking the user to confirm deleting a profile, and runs the caller's
 * callback only when the user picks yes.
 */
package ru.dranovik.prizrak.screens.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import ru.moslight.ghost.R;

public class ConfirmDialogs {

    public interface ConfirmCallback {
        void onConfirm();
    }

    public static void confirmDelete(Context context, final ConfirmCallback callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Not cancelable, so pressing back or tapping outside does not close it; the user must
        // press one of the two buttons.
        alertDialog.setTitle(R.string.attention)
                .setCancelable(false)
                .setMessage(R.string.delete_profile)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    // The callback runs before the dialog is dismissed, and cancel dismisses
                    // without calling it.
                    callback.onConfirm();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
