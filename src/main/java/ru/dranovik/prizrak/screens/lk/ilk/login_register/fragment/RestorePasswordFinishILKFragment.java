/*
 * Final step of password restore: the screen binds a PasswordResetViewModel to its layout, and
 * requestPasswordRestore sends the stored login and restore code together with the newly entered
 * password to AuthService. The fragment itself is the LoginCallback; success saves the credentials
 * in the session store, commits them, returns to the root and opens the main screen, while an
 * error clears the loading flag and shows a message for the error code.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.LoginCallback;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.RestorePasswordFinishBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel;

public class RestorePasswordFinishILKFragment extends BaseFragment implements LoginCallback {
    PasswordResetViewModel presenter;
    AuthService api;
    SessionStore storage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.password));
        RestorePasswordFinishBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_restore_password_finish, container, false);
        binding.setViewModel(presenter);
        binding.setFragment(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void requestPasswordRestore() {
        presenter.setLoading(true);
        // Login and restore code are read from the session store rather than the form, so they
        // must be stored before this screen is used; the loading flag stays on until one of the
        // callbacks arrives.
        api.restorePassword(storage.getLogin(), storage.getRestoreCode(), presenter.getPassword(), this);
    }

    private void saveNewPassword(String password, String repeatPassword) {
        presenter.setLoading(false);
        storage.savePassword(password, repeatPassword);
        storage.commit();
        returnToRoot();
        ActivityNavigator.openMain(getContext());
    }

    @Override public void onLoginSuccess(String login, String password) {
        // Saving and navigating are passed to runOnUi rather than run directly inside the
        // callback.
        runOnUi(() -> saveNewPassword(login, password));
    }

    @Override public void onError(int errorCode) {
        presenter.setLoading(false);
        showMessage(getErrorMessage(errorCode));
    }

}
