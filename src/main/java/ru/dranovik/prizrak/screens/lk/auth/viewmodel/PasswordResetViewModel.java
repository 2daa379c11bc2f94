/*
 * Validates a new password and its repeat with no login or checkbox checks: required first, then
 * equality, then a 255-character limit per field, publishing the results to bindings.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

public class PasswordResetViewModel extends FormViewModel {

    public PasswordResetViewModel(Context context,
                                  LoginFormState formState) {
        super(context, formState);
    }

    @Override
    public boolean validate() {
        boolean valid = true;
        // Both fields must be non-empty before the match test runs, and a mismatch skips the
        // length tests.
        if (!formState.getPasswordState().validateRequired(
                context.getResources().getString(R.string.password_need_input))) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
        } else {
            if (!formState.getPasswordState().validateMutual(context.getResources().getString(R.string.password_not_match))) {
                valid = false;
                timber.log.Timber.e(context.getResources().getString(R.string.password_not_match));
            } else {
                // Each limit check runs on its own, so both fields can fail at once.
                if (formState.validatePasswordFirst(255, String.format(context.getResources().getString(R.string.field_must_not_exceed), 255))) {
                    valid = false;
                    timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
                }
                if (formState.validatePasswordSecond(255, String.format(context.getResources().getString(R.string.field_must_not_exceed), 255))) {
                    valid = false;
                    timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
                }
            }
        }

        notifyPropertyChanged(208);
        notifyPropertyChanged(210);

        // False while loading, because formState.getEnabled() must be false.
        return valid && !formState.getEnabled();
    }

    public String getNewPassword() {
        return formState.getPasswordState().getPasswordField().getValue();
    }

    public String getNewPasswordError() {
        // Not gated by secondFieldValid, so a stored error shows at once, unlike getPasswordError.
        return formState.getPasswordState().getPasswordField().getError();
    }

    public void setNewPassword(String password) {
        // No equality guard: every call rewrites the value and notifies all bindings.
        formState.getPasswordState().getPasswordField().setValue(password);
        notifyChange();
    }
}
