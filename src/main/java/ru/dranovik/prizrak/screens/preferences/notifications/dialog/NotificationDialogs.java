package ru.dranovik.prizrak.screens.preferences.notifications.dialog;

import android.app.AlertDialog;
import android.content.Context;

import ru.moslight.ghost.R;

public class NotificationDialogs {

    /**
     * Asks before the notifications of a user are switched off. The action runs only on Yes.
     */
    public static void showDisableConfirmation(Context context, final Runnable onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.attention)
                .setMessage(R.string.settings_notifications_disable_confirm)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    onConfirm.run();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                .show();
    }
}
