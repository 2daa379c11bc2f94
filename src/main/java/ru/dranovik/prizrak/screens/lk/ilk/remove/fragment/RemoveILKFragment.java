/*
 * Lets the user delete their profile. onCreateView resets the injected credentials view model and
 * binds it, together with this fragment, to the layout. onRemoveClick sends the entered password
 * to the auth service, with this fragment as the result callback. onSuccess turns the pass flag
 * off, shows a toast and reopens the account screen in a new task. The fields used here are set by
 * the members injector before the view is created.
 */
package ru.dranovik.prizrak.screens.lk.ilk.remove.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import core.data.api.account.RemoveIlkView;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthService;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.RemoveIlkFragmentBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;

public class RemoveILKFragment extends BaseFragment implements RemoveIlkView {

    CredentialsViewModel presenter;
    AuthService router;
    TelematicsRepository profileRepository;
    PreferencesStore loadingState;

    public void onRemoveClick(){
        if (presenter.isEmailLogin()) {
            presenter.getLogin();
        } else {
            presenter.getPhoneNumber();
        }
        // This fragment is passed as the RemoveIlkView, so the outcome can come back through
        // onSuccess or showMessage.
        router.removeProfile(presenter.getPassword(), this);
    }

    @Override
    public void showMessage(int resId) {
        // Turns the resource id into text with getErrorMessage, then calls the text overload of
        // showMessage.
        showMessage(getErrorMessage(resId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.profile));
        RemoveIlkFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_remove_ilk, container, false);

        // The form is reset before the layout is bound, so the screen does not show earlier input.
        presenter.resetForm();
        binding.setViewModel(presenter);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onSuccess() {
        loadingState.setPassEnabled(false);
        showToastRes(R.string.profile_was_removed);
        ActivityNavigator.openLkNewTask(getContext());
    }
}
