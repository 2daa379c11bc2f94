/*
 * Top level of the seasonal comfort settings. The screen shows a SeasonalComfortScreen model
 * seeded from the repository's cached device state and opens the summer and winter detail screens.
 * It also saves its own selection through the active control service. Saving sends a
 * ConfigureSeasonalComfort command, and onCommandCompleted later confirms and goes back on
 * "completed" or shows any other result for that command.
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
import ru.dranovik.prizrak.binding.SeasonalComfortSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class SeasonalComfortSettingsFragment extends BaseControlServiceFragment {
    SeasonalComfortScreen viewModel;
    TelematicsRepository presenter;

    @Override
    public void onLoggingChanged(long millis, boolean enabled) {

    }

    @Override
    public void onCommandStarted(String command) {
        // The start of a command is only logged; no state changes here.
        timber.log.Timber.d("onCommandInvoked " + command);

    }

    @Override
    public void onCommandStateChanged(String command, String result) {
    }

    public void saveSummerSettingsPreview() {
        // Nothing is saved here. The model builds a summer item, and only that item's fragment
        // class is used, as the navigation target.
        navigate(viewModel.createSummerItem().getFragmentClass(), true, null);
    }

    public void saveWinterSettingsPreview() {
        // Works like the summer preview, but uses the model's winter item.
        navigate(viewModel.createWinterItem().getFragmentClass(), true, null);
    }

    public void saveSettings() {
        // Without changes, no command is sent.
        if (viewModel.hasChanges()) {
            // Positions one and two carry the selected value and the climate label, and the other
            // fifteen arguments are null. The summer screen fills positions one and three to seven
            // of this same call, and the winter screen fills positions one and eight to seventeen.
            getActiveControlService().configureSeasonalComfort(
                    viewModel.getSelectedValue(),
                    viewModel.getClimateLabel(),
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null
            );
        }
    }

    @Override
    public void onCommandCompleted(String command, String result) {
        timber.log.Timber.d("onCommandCompletion " + command + " " + result);
        // Matched by the request's simple class name. Only the exact string "completed" counts as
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
        setTitle(getString(R.string.settings_season_comfort));

        SeasonalComfortSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_seasonal_comfort, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // The cached state and its device state are both checked for null. Without them, the model
        // keeps the values it had.
        if (presenter.getState() != null && presenter.getState().getDeviceState() != null) {
            viewModel.updateFromState(presenter.getState().getDeviceState());
        }

        return binding.getRoot();
    }
}
