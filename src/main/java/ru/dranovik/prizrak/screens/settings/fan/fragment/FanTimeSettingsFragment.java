/*
 * Edits the fan speed sent to the device. onCreateView binds the view model and this fragment to
 * the layout and, when the repository holds a device state, loads that state into the view model.
 * applyFanSettings sends the speed through the active control service's configureFan only when the
 * choice has changed. The outcome comes back through onCommandCompleted, which either confirms and
 * leaves the screen or shows the status. The other control callbacks do nothing on this screen.
 */
package ru.dranovik.prizrak.screens.settings.fan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.FanTimeSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureFan;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class FanTimeSettingsFragment extends BaseControlServiceFragment {

    FanTimeSettingsViewModel viewModel;

    TelematicsRepository commandService;

    public void applyFanSettings() {
        // An unchanged choice sends nothing, and no message is shown from here.
        if (viewModel.isChanged()) {
            getActiveControlService().configureFan(viewModel.getSpeed());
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

        // Command names are matched against the request class's simple name, so only a completed
        // ConfigureFan counts as success. For example, command "ConfigureFan" with status
        // "failed", or the completion of any other command, shows its status text as a message.
        if (ConfigureFan.class.getSimpleName().equals(command)
                && "completed".equals(status)
                ) {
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

    /**
     * Only calls the base class, so attaching adds nothing beyond what BaseControlServiceFragment
     * does.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        setTitle(getString(R.string.settings_ventilation_start_settings));

        final FanTimeSettingsBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.screen_settings_fan_time, container, false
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
