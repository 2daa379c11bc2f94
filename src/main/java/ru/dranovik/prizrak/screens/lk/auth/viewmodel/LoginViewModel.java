/*
 * View model whose validate runs only formState.authenticate, logging the login_not_valid text
 * when it fails.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

public class LoginViewModel extends FormViewModel {

    public LoginViewModel(Context context,
                          LoginFormState formState) {
        super(context, formState);
    }

    @Override
    public boolean validate() {
        boolean valid = true;
        if (!formState.authenticate(
                context.getResources().getString(R.string.login_not_valid))) {
            valid = false;
            timber.log.Timber.e(context.getResources().getString(R.string.login_not_valid));
        }
        notifyPropertyChanged(177);

        // False while loading even when authenticate passes, since isLoading and this check both
        // read formState.getEnabled().
        return valid && !formState.getEnabled();
    }
}
