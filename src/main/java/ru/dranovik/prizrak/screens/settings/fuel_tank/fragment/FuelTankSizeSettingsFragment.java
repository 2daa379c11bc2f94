/*
 * Edits the fuel tank volume. When the view is built and the repository holds a device state, the
 * device id is kept as tankId, and the view model gets that state plus the tank size that
 * StateMapper stored for the id. applyTankSize checks the value and sends it as a limit through
 * the active control service, then saves the percent mode for the tank through StateMapper.
 * onCommandCompleted reacts only to ConfigureLimits: it confirms and leaves on "completed" and
 * shows any other status.
 */
package ru.dranovik.prizrak.screens.settings.fuel_tank.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.FuelTankSizeSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureLimits;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class FuelTankSizeSettingsFragment extends BaseControlServiceFragment {

    FuelTankSizeViewModel viewModel;

    TelematicsRepository commandService;

    /**
     * Maps a device id to the locally stored tank size and saves the percent mode for that id.
     */
    StateMapper converter;

    /**
     * Stays null when no device state was cached at view creation, and in that case null is what
     * saveTankSize receives.
     */
    private Long tankId;

    public void applyTankSize() {
        if (viewModel.isChanged()) {
            // An invalid value, or no active control service, sets the error flag instead of
            // sending anything.
            if (viewModel.isValidVolume() && getActiveControlService()!=null) {
                // Only the volume is given here, and the other two limit arguments are passed as
                // null.
                getActiveControlService().configureLimits(viewModel.getVolume(), null,null);
                // Saved right after the command is sent, before the device confirms it.
                converter.saveTankSize(tankId, viewModel.isPercentMode());
            } else {
                viewModel.setTouched(true);
            }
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

        if (ConfigureLimits.class.getSimpleName().equals(command) && "completed".equals(status)) {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        } else if (ConfigureLimits.class.getSimpleName().equals(command)) {
            showMessage(status);
        }
    }

    @Override public void onLoggingChanged(long deviceId, boolean logging) {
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
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        setTitle(getString(R.string.settings_fueltank_title));

        final FuelTankSizeSettingsBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.screen_settings_fuel_tank_size, container, false
        );

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // Without a cached device state, tankId stays unset and the view model keeps its defaults.
        if (commandService.getState() != null
                && commandService.getState().getDeviceState() != null)
        {
            // tankId is read before applyState so the stored size for this tank can be passed in
            // with the config.
            this.tankId = commandService.getState().getDeviceId();
            viewModel.applyState(commandService.getState().getDeviceState(),  converter.toTankSize(this.tankId));
        }

        return binding.getRoot();
    }
}
