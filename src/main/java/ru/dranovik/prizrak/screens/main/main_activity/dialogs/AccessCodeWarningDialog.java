/*
 * Builds and shows an alert warning about the default access code; the positive button calls the
 * listener's onChangeRequested and the negative one only closes. A null or empty title leaves the
 * dialog untitled.
 */
package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.moslight.ghost.R;

public class AccessCodeWarningDialog {

    public interface AccessCodeChangeListener {
        void onChangeRequested();
    }

    public AccessCodeWarningDialog(Context context, String title, AccessCodeChangeListener listener) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (title != null && !title.isEmpty()) dialog.setTitle(title);
        dialog.setMessage(context.getString(R.string.default_access_code_warning));

        dialog.setPositiveButton(R.string.change_access_code, (dialogInterface, i) ->
                listener.onChangeRequested());

        dialog.setNegativeButton(R.string.later_, null);

        dialog.show();
    }
}
