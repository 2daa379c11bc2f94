/*
 * Holds the pre-heater stop time as an index into ConfigurePreHeater.stopTimeOptions, keeping a
 * saved copy for change detection. updateFromState converts the state's stop-time setting to that
 * index, snapshots it and enables the control; setDelay records edits.
 */
package ru.dranovik.prizrak.screens.preheater;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

public class PreHeaterTimerScreen extends BindingBase {

    /**
     * Position in getDelayOptions, not minutes.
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

    public String[] getDelayOptions() {
        return ConfigurePreHeater.stopTimeOptions(getString(R.string.minutes)).toArray(new String[0]);
    }

    public boolean isMinutesEnabled() {
        return minutesEnabled;
    }

    public void updateFromState(DeviceState state){
        Integer stopTimeSetting = state.getPreheatStopTimeSetting();
        if (stopTimeSetting == null) {
            // A missing setting falls back to index 1.
            delay = 1;
        }else{
            delay = ConfigurePreHeater.stopTimeIndex(stopTimeSetting);
        }

        // Baseline for isDelayChanged.
        savedDelay = delay;
        minutesEnabled = true;

        notifyChange();
    }

}
