/*
 * Holds the input and error state of the login form. The user can sign in with an email or a
 * phone, and the form also carries a password validator, a privacy flag and a four-digit PIN.
 * Validation methods write their own error field and return the result. checkMaxLength and
 * authenticate share errorMessage, so whichever runs last sets what getErrorMessage returns. reset
 * swaps in new sub-state objects, so references obtained earlier from the getters stop reflecting
 * the form.
 */
package ru.dranovik.prizrak.screens.lk.state;

import android.text.TextUtils;

import ru.dranovik.prizrak.screens.state.ToggleState;
import ru.dranovik.prizrak.screens.lk.state.email.EmailInput;
import ru.dranovik.prizrak.screens.lk.auth.phone.PhoneField;
import ru.dranovik.prizrak.screens.lk.auth.validation.FormValidator;

public class LoginFormState extends ToggleState {
    /**
     * Selects which input checkMaxLength and authenticate inspect; true means email, false means
     * phone.
     */
    private boolean emailLogin = true;
    private String errorMessage = null;
    private PhoneField phoneState = new PhoneField();
    private EmailInput emailState = new EmailInput();
    private FormValidator passwordState = new FormValidator();
    private boolean privacyAccepted = false;
    private String pin = "";
    private String pinError = null;

    public void clearPinError() {
        pinError = null;
    }

    public String getPin() {
        return pin;
    }

    public String getPinError() {
        return pinError;
    }

    public EmailInput getEmailState() {
        return emailState;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public FormValidator getPasswordState() {
        return passwordState;
    }

    public PhoneField getPhoneState() {
        return phoneState;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public boolean isEmailLogin() {
        return emailLogin;
    }

    /**
     * Accepts only exactly four digits: "0423" passes, while "123", "12a4" and "" fail and store
     * the given message in pinError.
     */
    public boolean validatePin(String errorMessage) {
        boolean ret = true;

        if (TextUtils.isEmpty(pin) || !TextUtils.isDigitsOnly(pin) || pin.length() != 4) {
            ret = false;
        }

        if (!ret) {
            pinError = errorMessage;
        } else {
            pinError = null;
        }

        return ret;
    }


    // Returns true when the entered login is too long; 0 selects the default limit.
    public boolean checkMaxLength(String errorTemplate, int maxLenght) {
        boolean ret = false;

        if (emailLogin) {
            if (maxLenght == 0) {
                maxLenght = 64;
            }

            ret = emailState.getEmail().length() > maxLenght;
        } else {
            if (maxLenght == 0) {
                maxLenght = 32;
            }

            ret = phoneState.getPhone().length() > maxLenght;
        }

        if (ret) {
            // errorTemplate must take one integer argument, which receives the limit that was
            // actually applied.
            errorMessage = String.format(errorTemplate, maxLenght);
        } else {
            errorMessage = null;
        }

        return ret;
    }

    /**
     * Checks the email pattern or the phone validator, depending on emailLogin, and stores the
     * message on failure or clears it on success.
     */
    public boolean authenticate(String errorMessage) {
        timber.log.Timber.i("authByEmail:" + emailLogin);
        boolean ret;

        if (emailLogin) {
            ret = emailState.isEmailValid();
        } else {
            ret = phoneState.isValidPhone2();
        }

        timber.log.Timber.i("ret:" + ret);

        if (!ret) {
            this.errorMessage = errorMessage;
        } else {
            this.errorMessage = null;
        }

        return ret;
    }

    /**
     * Both password helpers delegate the check for a typed symbol at index to a field of
     * passwordState.
     */
    public boolean validatePasswordFirst(int index, String newSymbol) {
        return passwordState.getLoginField().checkMaxLength(index, newSymbol);
    }

    public boolean validatePasswordSecond(int index, String newSymbol) {
        return passwordState.getPasswordField().checkMaxLength(index, newSymbol);
    }

    /**
     * Creates new PhoneField, EmailInput and FormValidator objects instead of clearing the
     * existing ones.
     */
    public void reset() {
        emailLogin = true;
        errorMessage = null;
        phoneState = new PhoneField();
        emailState = new EmailInput();
        passwordState = new FormValidator();
        privacyAccepted = false;
        pin = "";
        pinError = null;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public void setEmailLogin(boolean emailLogin) {
        this.emailLogin = emailLogin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Sets a non-null, blank error, so callers that test pinError for null see a failed PIN
     * without any readable message.
     */
    public void markPinInvalid() {
        pinError = " ";
    }
}
