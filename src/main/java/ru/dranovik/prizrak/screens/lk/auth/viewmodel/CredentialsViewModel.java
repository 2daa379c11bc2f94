/*
 * Validates a login-and-password form: the login checks and the password checks both run, so both
 * fields get their error state in one pass, and a failure on either side makes validate return
 * false.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

public class CredentialsViewModel extends FormViewModel {

    public CredentialsViewModel(Context context,
                                LoginFormState formState) {
        super(context, formState);
    }

    @Override
    public boolean validate() {
        boolean valid = true;
        // Login side: the 50-character limit is checked first, and authenticate runs only when
        // that check reports no overflow.
        if (formState.checkMaxLength(context.getResources()
                .getString(R.string.field_must_not_exceed), 50)) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
        } else if (!formState.authenticate(
                context.getResources().getString(R.string.login_not_valid))) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.login_not_valid));
        }
        // Password side: the 255-character limit is tested only after the required check passes.
        if (!formState.getPasswordState().validateLogin(
                context.getResources().getString(R.string.password_need_input))) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
        } else if (formState.validatePasswordFirst(255,
                String.format(context.getResources().getString(R.string.field_must_not_exceed), 255))){
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.password_need_input));
        }

        notifyPropertyChanged(177);
        notifyPropertyChanged(208);

        // Also false while loading, because formState.getEnabled() backs isLoading.
        return valid && !formState.getEnabled();
    }
}
