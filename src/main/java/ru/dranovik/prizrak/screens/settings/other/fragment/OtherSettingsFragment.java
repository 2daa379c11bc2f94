/*
 * Screen with a sound alarm switch. It binds SwitchScreen to the layout and seeds it from the
 * hidden flag, the stored sound preference and any cached device state. Sound alarm on/off
 * commands go out through the active control service. The commandPending flag links
 * sendSoundAlarm, onStateUpdated and onCommandCompleted: it is set when a command is sent and
 * cleared when the next completion of any command arrives. Outcomes of the two sound alarm
 * commands are reported as a saved toast or as the raw status.
 */
package ru.dranovik.prizrak.screens.settings.other.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lib.app.core.util.SessionStore;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.OtherSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.SoundAlarmOff;
import ru.dranovik.tecapi.api.request.telematics.SoundAlarmOn;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class OtherSettingsFragment extends BaseControlServiceFragment {

    /**
     * Bound to the layout as viewModel. It is updated from device state only while no command is
     * pending.
     */
    SwitchScreen viewModel;

    TelematicsRepository stateStore;

    SessionStore settings;

    /**
     * Holds the stored sound preference that is read when the view is created and written by
     * setSoundAlarmState.
     */
    PreferencesStore alarmController;

    // While a sound alarm command is running, state updates must not overwrite the switch
    boolean commandPending;

    /**
     * The flag is set before the command is issued. A true argument sends the on command and false
     * sends the off command.
     */
    public void sendSoundAlarm(boolean on) {
        commandPending = true;
        if (on) {
            getActiveControlService().soundAlarmOn();
        } else {
            getActiveControlService().soundAlarmOff();
        }
    }

    /**
     * Writes only the local preference; no command goes to the device from here.
     */
    public void setSoundAlarmState(boolean state) {
        alarmController.setSoundOn(state);
    }

    @Override
    public void onStateUpdated(GetStateResponse state) {
        // While a command is pending the switch keeps the user's value until onCommandCompleted.
        if (!commandPending) {
            viewModel.updateFromState(state.getDeviceState());
        }
    }

    @Override
    public void onCommandCompleted(String commandName, String status) {
        timber.log.Timber.d("onCommandCompletion " + commandName + " " + status);
        // The flag is cleared on every completion, including completions of unrelated commands, so
        // device state updates resume from that point.
        commandPending = false;
        // Command names are compared with the simple class names of the two request types. Any
        // other command ends here with no toast and no message.
        if (SoundAlarmOn.class.getSimpleName().equals(commandName) || SoundAlarmOff.class.getSimpleName().equals(commandName)) {
            // Only the exact status "completed" counts as success; any other status string is
            // passed to showMessage as it is.
            if ("completed".equals(status)) {
                showToastRes(R.string.settings_saved);
            } else {
                showMessage(status);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_other));
        OtherSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_other, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // The hidden flag and the stored sound preference are applied first. The cached device
        // state is applied after them, so whatever updateFromState sets takes precedence.
        viewModel.setHidden(settings.isHidden());
        viewModel.setActive(alarmController.isSoundOn());

        // Both getState() and getDeviceState() are null-checked. When nothing is cached, the
        // switch shows the preference value until onStateUpdated delivers a state.
        if (stateStore.getState() != null && stateStore.getState().getDeviceState() != null)
            viewModel.updateFromState(stateStore.getState().getDeviceState());

        return binding.getRoot();
    }

    /**
     * This callback and the three below are left empty. This screen reacts only to state updates
     * and command completion.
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
