/*
 * First step of password restore: the screen resets and binds a LoginViewModel, and
 * requestRestoreCode asks AuthService to send a restore code for either the e-mail login or the
 * phone number. As the ForgotPasswordCallback, the fragment hands both replies to runOnUi: success
 * stores the restore data in the session store and moves to ConfirmCodeFragment, failure clears
 * loading and shows an error message.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ForgotPasswordCallback;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.RestorePasswordBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.LoginViewModel;

public class RestorePasswordILKFragment extends BaseFragment implements ForgotPasswordCallback {
    LoginViewModel presenter;
    AuthService api;
    SessionStore storage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.password));
        RestorePasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_restore_password, container, false);
        presenter.resetForm();
        binding.setPresenter(presenter);
        binding.setFragment(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void requestRestoreCode() {
        presenter.setLoading(true);
        // Which value is sent depends on isEmailLogin: true sends getLogin, false sends
        // getPhoneNumber.
        String login = presenter.isEmailLogin() ? presenter.getLogin() : presenter.getPhoneNumber();
        api.sendRestoreCode(login, this);
    }

    @Override public void onForgotPassword(String login, String code, String password) {
        runOnUi(() -> openConfirmCode(login, code, password));
    }

    @Override public void onError(int errorCode) {
        runOnUi(() -> showError(errorCode));
    }

    private void showError(int errorCode) {
        presenter.setLoading(false);
        showMessage(getErrorMessage(errorCode));
    }

    private void openConfirmCode(String login, String code, String password) {
        presenter.setLoading(false);
        // With a null login nothing is saved, yet the screen still navigates to
        // ConfirmCodeFragment; otherwise login, code and password are stored with the
        // "ForgotPassword" marker before moving on.
        if (login != null) {
            storage.saveRestoreData(login, code, password, "ForgotPassword");
        }
        navigate(ConfirmCodeFragment.class, false, null);
    }
}
