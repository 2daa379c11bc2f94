/*
 * Holds the pre-heater stop temperature as an index into ConfigurePreHeater.stopTempOptions, with
 * a saved copy for change detection. updateFromState converts the state setting to that index,
 * snapshots it and enables the control.
 */
package ru.dranovik.prizrak.screens.preheater;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

public class PreHeaterLevelScreen extends BindingBase {

    /**
     * Position in getLevelOptions, not a temperature.
     */
    private int level;
    private boolean enabled;
    private int savedLevel;

    public boolean isLevelChanged() {
        return savedLevel != level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        if (this.level != level) {
            this.level = level;
            notifyChange();
        }
    }

    public String[] getLevelOptions() {
        return ConfigurePreHeater.stopTempOptions().toArray(new String[0]);
    }

    public void updateFromState(DeviceState state){

        Integer stopTemperatureSetting = state.getPreheatStopTempSetting();
        if (stopTemperatureSetting == null) {
            // A missing setting falls back to index 2.
            level = 2;
        }else{
            level = ConfigurePreHeater.stopTempIndex(stopTemperatureSetting);
        }

        // Baseline for isLevelChanged.
        savedLevel = level;
        enabled = true;

        notifyChange();
    }
  }
