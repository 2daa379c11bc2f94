/*
 * Lets the user change the account login, either the phone number or the e-mail address, picked by
 * an int mode kept in the fragment arguments. Callers build those arguments with createEmailArgs
 * or createPhoneArgs. onCreateView resets the injected view model's form, sets the title and
 * second flag for the mode, and binds the layout to the view model and this fragment. requestCode
 * sends phone, login and password to AuthService with this fragment as the callback, and
 * onModifyLogin or onError then clears loading; on success the screen moves on to
 * ConfirmCodeFragment.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ModifyLoginCallback;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ModifyLoginBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment;

public class ModifyLoginFragment extends BaseAuthorizedFragment implements ModifyLoginCallback {
    /**
     * Arguments key for the mode int, written by both create methods and read by getMode.
     */
    private static String MODE_ARG_KEY = "arg.ModifyLoginFragment.mode";

    // Which login the screen edits: the phone number or the e-mail address
    private static int MODE_PHONE = 0;
    private static int MODE_EMAIL = 1;

    public static Bundle createEmailArgs() {
        Bundle result = new Bundle();
        result.putInt(MODE_ARG_KEY, MODE_EMAIL);
        return result;
    }

    public static Bundle createPhoneArgs() {
        Bundle result = new Bundle();
        result.putInt(MODE_ARG_KEY, MODE_PHONE);
        return result;
    }

    /**
     * Yields 0, which equals MODE_PHONE, when there are no arguments or no value under the key, so
     * a fragment opened without arguments edits the phone number.
     */
    private int getMode() {
        return getArguments() != null ? getArguments().
                getInt(MODE_ARG_KEY, 0) : 0;
    }

    ChangeLoginViewModel viewModel;
    AuthService authService;
    SessionStore analytics;

    @Override
    public void onAuthorized() {

    }

    @Override
    public void onModifyLogin(String email, String password, String code) {
        // Success path: clears loading, saves the view model's password into SessionStore, records
        // the code request with the values passed back, then opens the code confirmation screen.
        viewModel.setLoading(false);
        analytics.savePassword(viewModel.getPassword());
        analytics.trackCodeRequest(email, password, code, "ModifyLogin");
        navigate(ConfirmCodeFragment.class, false, null);
    }

    public void requestCode() {
        // Loading stays on until onModifyLogin or onError answers this request.
        viewModel.setLoading(true);
        authService.changeLogin(viewModel.getPhoneNumber(), viewModel.getLogin(),
                viewModel.getPassword(), ModifyLoginFragment.this);
    }

    @Override
    public void onError(int errorCode) {
        viewModel.setLoading(false);

        // Code 5 puts the wrong-password text into the view model through setLogin2 instead of
        // showing a message; every other code goes to showMessage with its error text.
        switch (errorCode) {
            case 5:
                viewModel.setLogin2(getString(R.string.password_WrongPassword));
                break;
            default:
                showMessage(getErrorMessage(errorCode));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The form is cleared before the mode is applied, so the injected view model starts empty
        // for this screen.
        viewModel.resetForm();

        int mode = getMode();

        // Any mode other than MODE_PHONE is treated as e-mail, and the second flag is true only in
        // that case.
        if (mode == MODE_PHONE) {
            setTitle(getString(R.string.phone_number));
            viewModel.setSecondFlag(false);
        } else {
            setTitle(getString(R.string.email_addr));
            viewModel.setSecondFlag(true);
        }

        ModifyLoginBinding view =
                DataBindingUtil.inflate(inflater
                        , R.layout.screen_modify_login
                        , container
                        , false);
        view.setViewModel(viewModel);
        view.setFragment(this);
        return view.getRoot();
    }
}
