/*
 * Screen for editing the preheater run time. It binds PreHeaterTimerScreen and, when the view is
 * created, seeds it from the cached device state. On save it sends the value as a
 * ConfigurePreHeater command. A completed ConfigurePreHeater shows a saved toast and navigates
 * back. Every other completion callback shows its status as a message.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.PreheatTimeSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class PreheatTimeSettingsFragment extends BaseControlServiceFragment {

    /**
     * Bound to the layout as viewModel. It is seeded only in onCreateView because onStateUpdated
     * is empty.
     */
    PreHeaterTimerScreen viewModel;

    TelematicsRepository stateStore;

    /**
     * The value is sent only when it has changed. getDelay() goes as the first argument of
     * configurePreHeater, unlike the delay screen, which sends its value third. The other two
     * arguments are null.
     */
    public void sendPreheatTime() {
        if (viewModel.isDelayChanged())
            getActiveControlService().configurePreHeater(viewModel.getDelay(), null, null);
    }

    /**
     * Left empty, so the seeded value and the user's edits are not overwritten by later state
     * updates.
     */
    @Override
    public void onStateUpdated(GetStateResponse state) {}

    @Override
    public void onCommandCompleted(String commandName, String status) {
        timber.log.Timber.d("onCommandCompletion " + commandName + " " + status);

        // The command name and the status must both match. Any other combination, including
        // completions of unrelated commands, reaches showMessage(status), and the screen stays
        // open.
        if (ConfigurePreHeater.class.getSimpleName().equals(commandName) && "completed".equals(status)) {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        } else {
            showMessage(status);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_engine_manual_preheat_time));
        PreheatTimeSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_preheat_time, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // getState() and getDeviceState() are both checked. With no cached state, the view model
        // keeps its own values.
        if (stateStore.getState() != null && stateStore.getState().getDeviceState() != null)
            viewModel.updateFromState(stateStore.getState().getDeviceState());

        return binding.getRoot();
    }

    /**
     * This callback and the three below are left empty; this screen reacts only to command
     * completion.
     */
    @Override
    public void onCommandStateChanged(String commandName, String status) {}

    @Override
    public void onCommandStarted(String message) {}

    @Override
    public void onDeviceUpdated2(Device device) {}

    @Override
    public void onLoggingChanged(long time, boolean flag) {}
}
