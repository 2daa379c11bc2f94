/*
 * Shows a non-cancelable alert that asks whether to enter a PUK code. The message text depends on
 * whether valet mode is being turned on or off. Back and outside taps do not close it, so the
 * listener is called once, with true from the enter button or false from cancel, and the dialog is
 * then dismissed.
 */
package ru.dranovik.prizrak.screens.valet.dialog;

import android.app.AlertDialog;
import android.content.Context;

import ru.moslight.ghost.R;

public class PukConfirmDialog {
    public static void  showPukConfirm(Context context, boolean valetState, PukConfirmListener callback) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);

        b.setTitle(R.string.attention)
                .setCancelable(false)
                .setMessage(valetState ? R.string.enter_puk_code_text_on : R.string.enter_puk_code_text_off)
                .setPositiveButton(R.string.enter_puk_code_button_text, (dialog, i) -> {
                    callback.onPukConfirmed(true);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, i) -> {
                    callback.onPukConfirmed(false);
                    dialog.dismiss();
                });
        b.create().show();
    }

    public interface PukConfirmListener {
        void onPukConfirmed(boolean confirmed);
    }
}
