package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import account.client.core.data.auth.AuthService;
import account.client.core.data.auth.PasswordCallback;
import account.client.core.storage.AnalyticsTracker;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.RestorePasswordFinishBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel;

/**
 * Final step of password restore. It sends the new password and, on success, saves it and opens
 * the main screen. It also receives the callback for that request.
 */
public class RestorePasswordFinishILKFragment extends BaseFragment implements PasswordCallback {
    PasswordResetViewModel presenter;
    AuthService api;
    AnalyticsTracker storage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.password));
        RestorePasswordFinishBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_restore_password_finish, container, false);
        binding.setViewModel(presenter);
        binding.setFragment(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    /**
     * The progress flag is switched on here and off only in saveNewPassword or onError. Login and
     * restore code come from storage; only the new password comes from the form.
     */
    public void requestPasswordRestore() {
        presenter.setInProgress(true);
        api.restorePassword(storage.getLogin(), storage.getRestoreCode(), presenter.getPassword(), this);
    }

    private void saveNewPassword(String password, String repeatPassword) {
        presenter.setInProgress(false);
        storage.savePassword(password, repeatPassword);
        storage.commit();
        returnToRoot();
        ActivityNavigator.openMain(getContext());
    }

    /**
     * Hands off to runOnUi, so saving, commit and navigation all run there, in that order.
     */
    @Override public void onPasswordSubmitted(String password, String repeatPassword) {
        runOnUi(() -> saveNewPassword(password, repeatPassword));
    }

    @Override public void onError(int errorCode) {
        presenter.setInProgress(false);
        showMessage(getErrorMessage(errorCode));
    }

}
