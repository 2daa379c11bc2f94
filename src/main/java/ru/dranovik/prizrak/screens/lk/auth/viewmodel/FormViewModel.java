/*
 * Base for the auth view models: setters write user input into a LoginFormState and notify
 * bindings, getters read it back, and subclasses supply validate(). Two flags gate error display:
 * setting login or phone clears the first, setting the password clears the second, and errors show
 * again only after setFieldsValid(true).
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

public abstract class FormViewModel
        extends BindingBase {
    protected Context context;
    /**
     * firstFieldValid gates login errors and secondFieldValid gates password errors; while a flag
     * is false its error getter returns an empty string.
     */
    protected boolean firstFieldValid;
    protected boolean secondFieldValid;
    protected LoginFormState formState;

    public FormViewModel(Context context, LoginFormState formState) {
        this.formState = formState;
        this.context = context;
    }

    public abstract boolean validate();

    public String getPhoneNumber() {
        return formState.getPhoneState().getPhone();
    }

    /**
     * Returns the same unformatted phone as getPhoneNumber.
     */
    public String getPhoneDisplay() {
        return formState.getPhoneState().getPhone();
    }

    public boolean isLoading() {
        return formState.getEnabled();
    }

    public void resetForm() {
        formState.reset();
    }

    public void  setFirstFlag (boolean accept) {
        formState.setPrivacyAccepted(accept);
        notifyChange();
    }

    public void  setSecondFlag (boolean isEmail) {
        formState.setEmailLogin(isEmail);
        notifyChange();
    }

    /**
     * Login text is stored as the email state's value; the equality guard skips no-op updates, and
     * a null login throws NullPointerException.
     */
    public void setLogin(String login) {
        if (!login.equals(formState.getEmailState().getEmail())) {
            firstFieldValid = false;
            formState.getEmailState().setEmail(login);
            notifyChange();
        }
    }

    public void setPassword(String password) {
        // Writes to the login field of the password state; a change hides password errors until
        // setFieldsValid(true).
        if (!password.equals(formState.getPasswordState().getLoginField().getValue())) {
            secondFieldValid = false;
            formState.getPasswordState().getLoginField().setValue(password);
            notifyChange();
        }
    }

    public void setPhone(String phone) {
        if (!phone.equals(formState.getPhoneState().getPhone())) {
            firstFieldValid = false;
            formState.getPhoneState().setPhone(phone);
            notifyChange();
        }
    }

    public void setLoading(boolean isAccepted) {
        formState.setEnabled(isAccepted);
        // Notifies only one property, unlike the setters that refresh all bindings.
        notifyPropertyChanged(235);
    }

    public void setFieldsValid(boolean valid) {
        firstFieldValid = valid;
        secondFieldValid = valid;
        notifyChange();
    }

    public boolean isLicenseAccepted() {
        return formState.isPrivacyAccepted();
    }

    public boolean isEmailLogin() {
        return formState.isEmailLogin();
    }

    public String getLogin() {
        return formState.getEmailState().getEmail();
    }

    public String getLoginError() {
        // Example: after setLogin("a") the flag is false, so this returns "" whatever error the
        // form state holds.
        if (!firstFieldValid) return "";
        return formState.getErrorMessage();
    }

    public String getPassword() {
        return formState.getPasswordState().getLoginField().getValue();
    }

    public String getPasswordError() {
        if (!secondFieldValid) return "";
        return formState.getPasswordState().getLoginField().getError();
    }
}
