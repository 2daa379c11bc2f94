/*
 * Validates a form with a login, a password, a confirmation and a privacy checkbox. Every group is
 * checked on each call so all errors surface together, and the confirmation's getter and setter
 * share the secondFieldValid gate with the password.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

public class PasswordChangeViewModel extends FormViewModel {

    public PasswordChangeViewModel(Context context,
                                   LoginFormState formState) {
        super(context, formState);
    }

    @Override
    public boolean validate() {
        boolean valid = true;
        // Login side calls checkMaxLength with a limit of 0 and reaches authenticate only when
        // that reports false.
        if (formState.checkMaxLength(context.getResources().getString(R.string.field_must_not_exceed),
                0)) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
        } else if (!formState.authenticate(
                context.getResources().getString(R.string.login_not_valid))) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.login_not_valid));
        }

        // The mismatch and length tests run only when both password fields are filled.
        if (formState.getPasswordState().validateRequired(
                context.getResources().getString(R.string.password_need_input))) {
            if (!formState.getPasswordState().validateMutual(context.getResources().getString(R.string.password_not_match))) {
                valid = false;
                timber.log.Timber.e(context.getResources().getString(R.string.password_not_match));
            } else {
                // Both length checks run, not as else-if, so each field can carry its own over-255
                // message.
                if (formState.validatePasswordFirst(255, String.format(context.getResources().getString(R.string.field_must_not_exceed), 255))) {
                    valid = false;
                    timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
                }
                if (formState.validatePasswordSecond(255, String.format(context.getResources().getString(R.string.field_must_not_exceed), 255))) {
                    valid = false;
                    timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
                }
            }
        } else {
            // Reached when either password field is empty.
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
        }

        // An unaccepted privacy checkbox fails the form even when every field passes.
        if (!formState.isPrivacyAccepted()) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.license));
        }

        notifyPropertyChanged(177);
        notifyPropertyChanged(208);
        notifyPropertyChanged(210);

        // Example: matching passwords "abc", an accepted checkbox and passing login checks still
        // give false while loading.
        return valid && !formState.getEnabled();
    }

    public String getConfirmPassword() {
        return formState.getPasswordState().getPasswordField().getValue();
    }

    public String getConfirmPasswordError() {
        // Shares secondFieldValid with the password error, so both errors show or hide together.
        if (!secondFieldValid) return "";
        return formState.getPasswordState().getPasswordField().getError();
    }

    public void setConfirmPassword(String password) {
        if (!password.equals(formState.getPasswordState().getPasswordField().getValue())) {
            // Any change hides both password errors until setFieldsValid(true).
            secondFieldValid = false;
            formState.getPasswordState().getPasswordField().setValue(password);
            notifyChange();
        }
    }
}
