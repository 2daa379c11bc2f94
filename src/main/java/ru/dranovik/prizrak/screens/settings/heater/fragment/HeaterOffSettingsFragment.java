/*
 * Edits the conditions under which the heater is turned off. onCreateView binds the view model and
 * this fragment to the layout and loads any cached device state into the view model.
 * applyHeaterOff sends the temperature, time and mode through the active control service's
 * configureHeater, but only when something has changed. onCommandCompleted confirms and leaves the
 * screen when a ConfigureHeater command completes, and otherwise shows the status.
 */
package ru.dranovik.prizrak.screens.settings.heater.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.HeaterOffSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureHeater;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class HeaterOffSettingsFragment extends BaseControlServiceFragment {
    HeaterOffSettingsViewModel viewModel;

    TelematicsRepository commandService;

    public void applyHeaterOff() {
        if (viewModel.isChanged()) {
            // Argument order is temperature limit, then time limit, then stop mode.
            getActiveControlService().configureHeater(
                    viewModel.getTempValue(),
                    viewModel.getTimeValue(),
                    viewModel.getMode()

            );
        }
    }

    @Override
    public void onCommandStateChanged(String command, String status) {
        // no-op
    }

    @Override
    public void onCommandStarted(String command) {
        // no-op
    }

    @Override
    public void onCommandCompleted(String command, String status) {
        timber.log.Timber.d("onCommandCompletion " + command + " " + status);
        // Any other command or status, for example ConfigureHeater with "failed", is shown to the
        // user as the raw status text.
        if (ConfigureHeater.class.getSimpleName().equals(command) &&
                "completed".equals(status)) {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        } else {
            showMessage(status);
        }
    }

    @Override
    public void onLoggingChanged(long deviceId, boolean logging) {
        // no-op
    }

    @Override
    public void onStateUpdated(GetStateResponse state) {
        // no-op
    }

    @Override
    public void onDeviceUpdated2(Device device) {
        // no-op
    }

    @Override
    public void onAttach(Activity activity) {
        // Only calls the base class, so attaching adds nothing beyond what
        // BaseControlServiceFragment does.
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        setTitle(getString(R.string.window_heater_settings_off));

        final HeaterOffSettingsFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.screen_settings_heater_off, container, false
        );

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // With no cached state, or a state without device data, the view model keeps its own
        // defaults.
        if (commandService.getState() != null
                && commandService.getState().getDeviceState() != null)
        {
            viewModel.applyState(commandService.getState().getDeviceState());
        }

        return binding.getRoot();
    }
}
