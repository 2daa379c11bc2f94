/*
 * Screen for one boolean setting that loads the current value from TelematicsRepository, lets the
 * user edit it through the data-bound BooleanValueScreen, and saves it back. The fragment passes
 * itself as both callbacks. A load ends in onAccountInfo or onAccountInfoError, and a save ends in
 * onResult. viewModel.auxValue is set true whenever a request goes out and is reset to false when
 * the answer arrives. After a successful save it stays true while the screen closes.
 */
package ru.dranovik.prizrak.screens.settings.privacy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.AccountCallback;
import app.telematics.repository.SettingCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.PrivacySettingsBindingBase;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;
import ru.dranovik.tecapi.api.response.constant.Result;

public class PrivacySettingsFragment extends BaseAuthorizedFragment implements AccountCallback, SettingCallback {
    BooleanValueScreen viewModel;
    TelematicsRepository presenter;

    @Override
    public void onError() {
        showToastRes(R.string.general_error);
        // Errors reported through this callback close the screen rather than leaving it open in a
        // half-loaded state.
        goBackAsync();
    }

    @Override
    public void onAuthorized() {
        viewModel.auxValue.set(true);
        presenter.requestAccountInfo(this);
    }

    public void saveSettings() {
        // When hasChanges reports no edits, nothing is sent and the screen stays open without
        // feedback.
        if (viewModel.hasChanges()) {
            presenter.requestSetting (viewModel.liveValue.get(), this);
            viewModel.auxValue.set(true);
        }
    }

    @Override
    public void onResult(String status) {
        // A failed save keeps the screen open and the edited value in place, showing the message
        // derived from the status.
        if (!Result.isSuccess(status)) {
            viewModel.auxValue.set(false);
            showMessage(getResultMessage(status));
        }
        else {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        }
    }

    @Override
    public void onAccountInfoError() {
        viewModel.auxValue.set(false);
        showToastRes(R.string.general_error);
    }

    @Override
    public void onAccountInfo(Boolean enabled) {
        // A null value leaves auxValue true and the stored value untouched.
        if (enabled != null) {
            viewModel.auxValue.set(false);
            viewModel.setStoredValue(enabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_privacy));

        PrivacySettingsBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_privacy, container, false);
        binding.setPrivacyHandler(viewModel);
        binding.setPrivacyFragment(this);
        viewModel.auxValue.set(true);

        // onAuthorized sends the same request, so onAccountInfo can arrive more than once for one
        // screen.
        presenter.requestAccountInfo(this);

        return binding.getRoot();
    }
}
