/*
 * Changes the account password. submitPassword proceeds only when the view model's validateFields
 * passes, then sends the old and new passwords to AuthService with this fragment as the callback.
 * onPasswordChanged clears loading and the old-password error, shows a toast and leaves the
 * screen. onError sends code 5 to the old-password field and any other code to showMessage.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.PasswordCallback;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ModifyPasswordBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel;

public class ModifyPasswordFragment extends BaseAuthorizedFragment
        implements PasswordCallback {
    /* DI */
    PasswordChangeViewModel viewModel;
    AuthService authService;

    @Override
    public void onAuthorized() {
    }

    public void submitPassword() {
        // Failed validation sends no request and leaves loading off.
        if (viewModel.validateFields()) {
            viewModel.setLoading(true);
            authService.changePassword(viewModel.getOldPassword(), viewModel.getNewPassword(), this);
        }
    }

    @Override
    public void onError(int errorCode) {
        viewModel.setLoading(false);
        if (errorCode == 5) {
            // Code 5 is shown inline under the old password instead of as a message.
            viewModel.setOldPasswordError(getErrorMessage(errorCode));
        } else {
            showMessage(getErrorMessage(errorCode));
        }
    }

    @Override
    public void onPasswordChanged(Boolean result) {
        viewModel.setLoading(false);
        // Clears any error text left from an earlier failed attempt.
        viewModel.setOldPasswordError("");
        showToastRes(R.string.password_changed_successfully);
        goBackAsync();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitle(getString(R.string.modify_password));

        ModifyPasswordBinding view =
                DataBindingUtil.inflate(inflater
                        , R.layout.screen_modify_password
                        , container
                        , false);
        // The view model is bound to the layout under the name presenter.
        view.setPresenter(viewModel);
        view.setFragment(this);
        return view.getRoot();
    }
}
