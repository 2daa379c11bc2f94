/*
 * Builds and shows an alert saying the named device has no phones assigned; the positive button
 * calls the listener's onAssign and the negative one only closes. A null or empty title leaves the
 * dialog untitled.
 */
package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.moslight.ghost.R;

public class PhonesEmptyDialog {

    public interface PhonesAssignListener {
        void onAssign();
    }

    public PhonesEmptyDialog(Context context, String title, String deviceName, PhonesAssignListener listener) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (title != null && !title.isEmpty()) dialog.setTitle(title);
        dialog.setMessage(context.getString(R.string.notification_phones_empty, deviceName));

        dialog.setPositiveButton(R.string.assign, (dialogInterface, i) ->
                listener.onAssign());

        dialog.setNegativeButton(R.string.later_, null);

        dialog.show();
    }
}
