/*
 * Shows a modal dialog asking for a four-digit key, where the negative button leaves SMS mode
 * instead of cancelling; results go through SmsExitCallback. The positive listener is swapped
 * after show(), so an invalid entry keeps the dialog open with an error. Typing clears that error
 * through the text watcher.
 */
package ru.dranovik.prizrak.screens.dialog.pin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.TextChangedWatcher;

/**
 * Dialog asking for a 4-digit key, with a button to exit SMS mode instead.
 */
public class SmsExitPinDialog {

    /**
     * Uses the system display density and truncates; 20 dp at density 3.0 gives 60 px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns 0 for non-numeric text, which isValidPin then rejects because 0 is below 1111.
     */
    private static int parsePin(String pin) {
        try {
            return Integer.parseInt(pin);
        } catch (NumberFormatException e) {
            timber.log.Timber.e(e);
            return 0;
        }
    }

    /**
     * Requires exactly four characters whose value is 1111 to 9999; "1110" fails and "1111"
     * passes.
     */
    private static boolean isValidPin(String pin) {
        return !TextUtils.isEmpty(pin) && pin.length() == 4 && parsePin(pin) >= 1111 && parsePin(pin) <= 9999;
    }

    /**
     * Shows the SMS exit PIN dialog.
     *
     * @param context        activity context
     * @param currentPin     shown in the message when not null
     * @param callback       called with true and the entered key on "Save", or with false and null on exit
     */
    public static void showSmsExitPinDialog(Context context, String currentPin, SmsExitCallback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        EditText pinInput = new EditText(context);
        pinInput.setHint(R.string.acces_code_hint);
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pinInput.addTextChangedListener(new TextChangedWatcher(() -> pinInput.setError(null)));
        pinInput.setSingleLine();
        pinInput.setGravity(Gravity.CENTER);

        builder.setTitle(R.string.registration_key_hint);

        int fullPadding = dpToPx(20);

        // The exit-from-SMS text is appended only when a current key is given; with null the
        // dialog shows just the plain title.
        if (currentPin != null) {
            builder.setTitle(context.getString(R.string.registration_key_hint) + " '" + currentPin + "' " + context.getString(R.string.or_exit_from_sms_mode));
        }

        builder.setView(pinInput, fullPadding, 0, fullPadding, 0);
        // Back and outside touches cannot dismiss it, so the user must save a key or leave SMS
        // mode.
        builder.setCancelable(false);

        // A builder-set handler would close the dialog on any click, so this empty one is replaced
        // after show() with a listener that can keep it open.
        builder.setPositiveButton(R.string.save, (dialog, which) -> {
            // Will be overridden to handle validation
        });

        // Here false with a null key means the user chose to leave SMS mode rather than enter a
        // key.
        builder.setNegativeButton(R.string.exit_from_sms_mode, (dialog, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(false, null);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Must come after show(), because the button exists only once the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String pin = pinInput.getText().toString();
            if (!isValidPin(pin)) {
                pinInput.setError(context.getString(R.string.acces_code_invalid));
            } else {
                if (callback != null) {
                    callback.onResult(true, pin);
                }
                dialog.dismiss();
            }
        });
    }

    public interface SmsExitCallback {
        void onResult(boolean saveAndExit, String pin);
    }
}
