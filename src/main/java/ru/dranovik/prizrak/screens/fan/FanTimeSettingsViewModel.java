/*
 * Tracks the selected fan stop time as an index into the label list built by ConfigureFan. It
 * keeps the index last loaded from device state as a baseline, so isChanged can tell whether the
 * user moved it. enabled turns true only once applyState has run.
 */
package ru.dranovik.prizrak.screens.fan;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureFan;

public class FanTimeSettingsViewModel extends BindingBase {

    private int savedSpeed;
    private int speed;
    private boolean enabled;

    public boolean isChanged() {
        return savedSpeed != speed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSpeed() {
        return speed;
    }

    public String[] getSpeedOptions() {
        return ConfigureFan.getTimeLabels(getString(R.string.minutes)).toArray(new String[0]);
    }

    /**
     * A missing stop setting falls back to index 1. Whatever index is loaded also becomes the
     * baseline, so isChanged is false right after a load.
     */
    public void applyState(DeviceState deviceState) {
        Integer stop = deviceState.getFanStopSettingsMinutes();
        if (stop == null) {
            speed = 1;
        } else {
            speed = ConfigureFan.getTimeIndex(stop);
        }
        savedSpeed = speed;
        enabled = true;
        notifyChange();
    }

    public void setSpeed(int speed) {
        // Skips notifyChange when the index is unchanged, so repeated picker callbacks do not
        // refresh the bindings.
        if (this.speed != speed) {
            this.speed = speed;
            notifyChange();
        }
    }
}
