/*
 * Shows a modal dialog with one numeric field capped at four characters and reports the outcome
 * through PinEntryCallback. The positive button's listener is replaced after show(), so a bad
 * entry leaves the dialog open with an error instead of closing it. The negative button closes the
 * dialog and reports false. Typing clears any shown error through the text watcher.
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
 * Dialog for entering a 4-digit security key.
 */
public class PinEntryDialog {

    /**
     * Uses the system display density and truncates; 20 dp at density 2.0 gives 40 px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns 0 for text that is not an integer, which isValidPin then rejects because 0 is below
     * 1111.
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
     * Requires non-empty text of exactly four characters whose value is 1111 to 9999; "0123" has
     * four characters but parses to 123 and fails, while "5000" passes.
     */
    private static boolean isValidPin(String pin) {
        return !TextUtils.isEmpty(pin) && pin.length() == 4 && parsePin(pin) >= 1111 && parsePin(pin) <= 9999;
    }

    /**
     * Shows the PIN entry dialog.
     *
     * @param context     activity context
     * @param currentPin  shown in the message when not null
     * @param callback    called with true and the entered key on "Save", or with false and null on "Cancel"
     */
    public static void showPinEntryDialog(Context context, String currentPin, PinEntryCallback callback) {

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

        // Replaces the plain title set just above with one that quotes the current key.
        if (currentPin != null) {
            builder.setTitle(context.getString(R.string.registration_key_hint) + " '" + currentPin + "' ");
        }

        builder.setView(pinInput, fullPadding, 0, fullPadding, 0);
        // Back and outside touches cannot dismiss it, so only the two buttons close it.
        builder.setCancelable(false);

        // AlertDialog closes itself after a builder-set button handler, so this empty one is
        // replaced below with a listener that can keep the dialog open.
        builder.setPositiveButton(R.string.save, (dialog, which) -> {
            // Will be overridden below to handle validation
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(false, null);
            }
        });

        AlertDialog dialog = builder.create();
        // getButton returns the button only once the dialog is shown, so the listener swap has to
        // follow this call.
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String pin = pinInput.getText().toString();
            if (!isValidPin(pin)) {
                pinInput.setError(context.getString(R.string.acces_code_invalid));
            } else {
                // The callback runs before dismiss, and a null callback still lets the dialog
                // close.
                if (callback != null) {
                    callback.onResult(true, pin);
                }
                dialog.dismiss();
            }
        });
    }

    public interface PinEntryCallback {
        void onResult(boolean saved, String pin);
    }
}
