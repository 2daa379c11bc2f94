/*
 * Holds a change-key form with three fields: the current key, a new key and its confirmation. Each
 * setter stores the text and clears that field's touched flag, so its error disappears while the
 * user edits; setValidationEnabled sets all three flags at once, after which the error getters
 * report invalid or mismatched values. isValid needs all three keys valid and the new key equal to
 * the confirmation, whatever the flags.
 */
package ru.dranovik.prizrak.screens.pincode.state;

import android.text.TextUtils;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;

public class PinCodeState extends BindingBase {

    private String pin;
    private boolean pinTouched;
    private String newPin;
    private boolean newPinTouched;
    private String confirmPin;
    private boolean confirmPinTouched;
    private boolean enabled = true;

    /**
     * Needs four characters with a value from 1111 to 9999; parsePin yields 0 for non-numeric
     * text, which then fails.
     */
    private boolean isValidPin(String pin) {
        return !TextUtils.isEmpty(pin) && pin.length() == 4 && parsePin(pin) >= 1111 && parsePin(pin) <= 9999;
    }

    private int parsePin(String pin) {
        try {
            return Integer.parseInt(pin);
        } catch (NumberFormatException e) {
            timber.log.Timber.e(e);
            return 0;
        }
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String v) {

        // Equal input returns early, so resending the same text keeps the touched flag and any
        // shown error.
        if (valuesEqual(v, pin)) {
            return;
        }

        pinTouched = false;
        pin = v;

        notifyChange();
    }

    public String getPinError() {

        if (pinTouched && !isValidPin(getPin())) {
            return getString(R.string.acces_code_invalid);
        }

        return null;
    }

    /**
     * Returns 0 when pin is null or not numeric, since Integer.parseInt throws
     * NumberFormatException in both cases.
     */
    public int getPinValue() {
        return parsePin(pin);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        return isValidPin(getPin()) &&
                isValidPin(getNewPin()) &&
                isValidPin(getConfirmPin()) &&
                valuesEqual(getNewPin(), getConfirmPin());
    }

    public void setNewPin(String v) {

        if (valuesEqual(v, newPin)) {
            return;
        }

        newPinTouched = false;
        newPin = v;

        notifyChange();
    }

    public void setConfirmPin(String v) {

        if (valuesEqual(v, confirmPin)) {
            return;
        }

        confirmPinTouched = false;
        confirmPin = v;

        notifyChange();
    }

    /**
     * Passing false hides all three errors; passing true shows any that apply.
     */
    public void setValidationEnabled(boolean v) {
        pinTouched = v;
        newPinTouched = v;
        confirmPinTouched = v;
        notifyChange();
    }

    public String getNewPin() {
        return newPin;
    }

    public String getNewPinError() {

        // Mismatch is checked before validity, so "1234" against "5678" reports a mismatch, while
        // a matching but invalid pair such as "0000" twice reports invalid.
        if (newPinTouched && !valuesEqual(getNewPin(), getConfirmPin())) {
            return getString(R.string.mismatch);
        }

        if (newPinTouched && !isValidPin(getNewPin())) {
            return getString(R.string.acces_code_invalid);
        }

        return null;
    }

    public int getNewPinValue() {
        return parsePin(newPin);
    }

    public String getConfirmPin() {
        return confirmPin;
    }

    public String getConfirmPinError() {

        // Mirrors the new-key error, so after validation both fields show a mismatch together.
        if (confirmPinTouched && !valuesEqual(getNewPin(), getConfirmPin())) {
            return getString(R.string.mismatch);
        }

        if (confirmPinTouched && !isValidPin(getConfirmPin())) {
            return getString(R.string.acces_code_invalid);
        }

        return null;
    }
}
