/*
 * Holds the pre-heater engine delay as an index into the option labels from ConfigurePreHeater,
 * with a snapshot for change detection. updateFromState converts the state's delay setting to that
 * index, saves it and enables the control; setDelay records user edits.
 */
package ru.dranovik.prizrak.screens.preheater;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;
import logging.debug.DebugLog;

public class PreHeaterDelayScreen extends BindingBase {

    /**
     * Position in getDelayOptions, not a number of minutes.
     */
    private int delay;
    private boolean minutesEnabled;
    private int savedDelay;

    public boolean isDelayChanged() {
        return savedDelay != delay;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        if (this.delay != delay){
            this.delay = delay;
            notifyChange();
        }
    }

    /**
     * Labels are rebuilt with the localized minutes word on each call.
     */
    public String[] getDelayOptions() {
        return ConfigurePreHeater.engineDelayOptions(getString(R.string.minutes)).toArray(new String[0]);
    }

    public boolean isMinutesEnabled() {
        return minutesEnabled;
    }

    public void updateFromState(DeviceState state){
        Integer settingValue = state.getPreheatEngineDelaySetting();
        DebugLog.debug("setDeviceSate delay %d", settingValue);

        if (settingValue == null) {
            // With no setting in the state, index 1 is used as the default.
            delay = 1;
        }else{
            delay = ConfigurePreHeater.engineDelayIndex(settingValue);
        }

        DebugLog.debug("setDeviceSate this.delay %d", delay);

        // Baseline for isDelayChanged.
        savedDelay = delay;
        minutesEnabled = true;

        notifyChange();
    }
}
