/*
 * Roaming settings screen bound to a MultiOptionSettingsScreen, whose values are seeded from the
 * device state cached in TelematicsRepository when the view is created. Saving goes through the
 * active control service, not the repository. The fragment listens to that service's command
 * callbacks, but only onCommandCompleted does any work. The other four callbacks are empty.
 */
package ru.dranovik.prizrak.screens.settings.roaming.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.RoamingSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureRoaming;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Edits five roaming options and sends them together as one ConfigureRoaming command. The outcome
 * arrives through onCommandCompleted.
 */
public class RoamingSettingsFragment extends BaseControlServiceFragment {
    MultiOptionSettingsScreen viewModel;
    TelematicsRepository presenter;

    public void saveRoamingSettings() {
        // When the model reports no edits, no command is sent and the screen stays open.
        if (viewModel.hasChanges()) {
            // Without an active control service the save only shows a generic error toast and the
            // screen stays open.
            if (getActiveControlService() != null)
                getActiveControlService().configureRoaming(
                        viewModel.isOption1(),
                        viewModel.isOption2(),
                        viewModel.isOption3(),
                        viewModel.isOption4(),
                        viewModel.isOption5(),
                        null
                );
            else showToastRes(R.string.general_error);
        }
    }

    @Override
    public void onLoggingChanged(long millis, boolean enabled) {

    }

    @Override
    public void onCommandStarted(String command) {

    }

    @Override
    public void onCommandStateChanged(String command, String result) {
    }

    @Override
    public void onCommandCompleted(String command, String result) {
        timber.log.Timber.d("onCommandCompletion " + command + " " + result);
        // Commands are matched by the simple name of the request class. The exact result
        // "completed" counts as success. Any other result for this command is shown to the user as
        // is, and completions of other commands are ignored.
        if (ConfigureRoaming.class.getSimpleName().equals(command) &&
                "completed".equals(result)) {
            // The toast is shown before leaving, so the confirmation is still visible after the
            // screen closes.
            showToastRes(R.string.settings_saved);
            goBackAsync();
        } else if (ConfigureRoaming.class.getSimpleName().equals(command)) {
            showMessage(result);
        }
    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onStateUpdated(GetStateResponse data) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_roaming));

        // Both the model and the fragment are bound to the layout, so its views can read the
        // options and call saveRoamingSettings.
        RoamingSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_roaming, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // Both getState and getDeviceState are checked for null. With no cached state, the model
        // keeps whatever values it already held.
        if (presenter.getState() != null && presenter.getState().getDeviceState() != null) {
            viewModel.updateFromState(presenter.getState().getDeviceState());
        }

        return binding.getRoot();
    }
}
