/*
 * Shows and saves one sensor's settings. The sensor is chosen by the "arg_sensor" argument that
 * createArguments stores. When the repository holds a device state, onCreateView copies that
 * sensor's on/off flags and sensitivity values into the injected TimerOptions model, reusing its
 * enabled, hour, repeating and minute slots. saveSettings sends those slots back through the
 * active control service's configureSensors. onCommandCompleted then handles the ConfigureSensors
 * result: on success it confirms and leaves the screen, otherwise it shows the returned text. Both
 * injected fields are read without null checks, so the members injector must have run first.
 */
package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import logging.debug.DebugLog;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.SensorSensitivitySettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSensors;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Экран настройки чувствительности датчика.
 */
public class SensorSensitivitySettingsFragment extends BaseControlServiceFragment {
    /**
     * Bundle key for the sensor type, written by createArguments and read by getSensorType.
     */
    private static final String SENSOR_TYPE = "arg_sensor";

    /**
     * A null sensorType leaves the key out, so getSensorType later returns null rather than a
     * default, and onCreateView then throws once device state is present.
     */
    public static Bundle createArguments(String sensorType) {
        Bundle args = new Bundle();
        if (sensorType != null) {
            args.putString(SENSOR_TYPE, sensorType);
        }
        return args;
    }

    /**
     * Form model taken from the injection scope and bound to the layout; saveSettings reads its
     * current values back.
     */
    TimerOptions viewModel;
    TelematicsRepository deviceProvider;

    /**
     * Maps the device's text flags to a tri-state Boolean: "On" gives true and "Off" gives false.
     * Anything else, including null or "on" in lower case, gives null, so the flag stays undecided
     * in the model.
     */
    private Boolean parseOnOff(String param) {
        if ("On".equals(param)) {
            return true;
        } else if ("Off".equals(param)) {
            return false;
        } else {
            return null;
        }
    }

    /**
     * Falls back to "Shock" only when the fragment has no arguments at all; a Bundle without the
     * key yields null.
     */
    private String getSensorType() {
        return getArguments() != null ? getArguments().getString(SENSOR_TYPE) : "Shock";
    }

    /**
     * An unchanged form or a missing control service sends no command. The arguments go out in the
     * order type, enabled, hour, repeating, minute, matching the slots filled in onCreateView.
     */
    public void saveSettings() {
        if (!viewModel.hasChanges())
            return;

        if (getActiveControlService() == null) {
            return;
        }

        if (getActiveControlService() != null) {
            getActiveControlService().configureSensors(getSensorType(), viewModel.getEnabled(), viewModel.getHour(), viewModel.getRepeating(), viewModel.getMinute());
        } else {
            showToastRes(R.string.general_error);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A generic title is set first and replaced by each sensor branch below, so it remains
        // only when no device state is available.
        setTitle(getString(R.string.settings_sensors));

        SensorSensitivitySettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_sensor_sensitivity, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // Without a device state the model keeps whatever it already holds and the sensor type is
        // not checked, so an unknown type throws only when state exists.
        if (deviceProvider.getState() != null && deviceProvider.getState().getDeviceState() != null) {
            DeviceState state = deviceProvider.getState().getDeviceState();

            // Shock fills trigger and warning pairs, Tilt only the trigger pair. Extra1 and Extra2
            // set enabled from the trigger-enable value and repeating from the warning-enable one.
            if ("Shock".equals(getSensorType())) {
                setTitle(getString(R.string.settings_sensors_impact));

                // Trigger enable and sensitivity go to enabled and hour; the warning pair goes to
                // repeating and minute.
                viewModel.setEnabled(parseOnOff(state.getShSensTrigEnable()));
                viewModel.setHour(state.getShSensTrigSensitivity());

                viewModel.setRepeating(parseOnOff(state.getShSensWarnEnable()));
                viewModel.setMinute(state.getShSensWarnSensitivity());
            } else if ("Tilt".equals(getSensorType())) {
                setTitle(getString(R.string.settings_lean_move));

                // Tilt leaves repeating and minute untouched, so they keep any earlier model
                // values.
                viewModel.setEnabled(parseOnOff(state.getTiltSensTrigEnable()));
                viewModel.setHour(state.getTiltSensTrigSensitivity());
            } else if ("Extra1".equals(getSensorType())) {
                setTitle(getString(R.string.settings_sensors_add1));

                viewModel.setEnabled(parseOnOff(state.getExtraSens1TrigEnable()));
                viewModel.setRepeating(parseOnOff(state.getExtraSens1WarnEnable()));
            } else if ("Extra2".equals(getSensorType())) {
                setTitle(getString(R.string.settings_sensors_add2));

                viewModel.setEnabled(parseOnOff(state.getExtraSens2TrigEnable()));
                viewModel.setRepeating(parseOnOff(state.getExtraSens2WarnEnable()));
            } else {
                // Reached for null or any other string, for example "shock" in lower case, because
                // the comparisons are case-sensitive.
                throw new IllegalArgumentException("Unknown sensor type " + getSensorType());
            }
        }

        return binding.getRoot();
    }

    /**
     * The device, state, logging and command-progress callbacks are not used by this screen.
     */
    @Override
    public void onDeviceUpdated2(Device gps) {

    }

    @Override
    public void onStateUpdated(GetStateResponse state) {

    }

    @Override
    public void onLoggingChanged(long now, boolean loggingEnabled) {

    }

    @Override
    public void onCommandStarted(String command) {

    }

    @Override
    public void onCommandStateChanged(String command, String message) {

    }

    @Override
    public void onCommandCompleted(String command, String error) {
        DebugLog.debug("onCommandCompletion " + command + " " + error);

        // The status arrives in the error parameter. The exact text "completed" means success; any
        // other value for ConfigureSensors is shown as is, and results of other commands are
        // ignored.
        if (ConfigureSensors.class.getSimpleName().equals(command) && "completed".equals(error)) {
            showToastRes(R.string.settings_saved);

            goBackAsync();
        } else if (ConfigureSensors.class.getSimpleName().equals(command)) {
            showMessage(error);
        }
    }
}
