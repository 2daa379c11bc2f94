/*
 * Summer detail screen of the seasonal comfort settings, bound to a StrengthSettingsScreen model
 * that is seeded from the repository's cached device state when the view is created. Saving sends
 * one ConfigureSeasonalComfort command through the active control service. The screen then waits
 * for onCommandCompleted, which confirms and goes back on "completed" or shows any other result
 * for that command. The remaining service callbacks are empty.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.SeasonalComfortSummerSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class SeasonalComfortSummerSettingsFragment extends BaseControlServiceFragment {
    StrengthSettingsScreen viewModel;
    TelematicsRepository presenter;

    @Override
    public void onLoggingChanged(long millis, boolean enabled) {

    }

    @Override
    public void onCommandStarted(String command) {

    }

    @Override
    public void onCommandStateChanged(String command, String result) {
    }

    public void saveSummerSettings() {
        // Unchanged settings send nothing, and the screen stays open.
        if (viewModel.hasChanges()) {
            // Of the seventeen arguments, the first is the device name and the second is null. The
            // third is the strength name, and the fourth to seventh are the four settings passed
            // through formatOnOff. The last ten, which the winter screen uses, are null.
            getActiveControlService().configureSeasonalComfort(
                    viewModel.getDeviceName(), null,
                    viewModel.getStrengthName(),
                    StrengthSettingsScreen.formatOnOff(viewModel.getSetting1()),
                    StrengthSettingsScreen.formatOnOff(viewModel.getSetting2()),
                    StrengthSettingsScreen.formatOnOff(viewModel.getSetting3()),
                    StrengthSettingsScreen.formatOnOff(viewModel.getSetting4()),
                    null, null, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public void onCommandCompleted(String command, String result) {
        timber.log.Timber.d("onCommandCompletion " + command + " " + result);
        // Matched by the request's simple class name. The exact result "completed" counts as
        // success, and completions of other commands are ignored.
        if (ConfigureSeasonalComfort.class.getSimpleName().equals(command) &&
                "completed".equals(result)) {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        } else if (ConfigureSeasonalComfort.class.getSimpleName().equals(command)) {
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
        setTitle(getString(R.string.season_comfort_open_summer_title));

        // The layout gets both the model and the fragment, so its views can read the settings and
        // call saveSummerSettings.
        SeasonalComfortSummerSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_seasonal_comfort_summer, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // Both getState and getDeviceState must be non-null. Otherwise the model keeps its current
        // values.
        if (presenter.getState() != null && presenter.getState().getDeviceState() != null) {
            viewModel.updateFromState(presenter.getState().getDeviceState());
        }

        return binding.getRoot();
    }
}
