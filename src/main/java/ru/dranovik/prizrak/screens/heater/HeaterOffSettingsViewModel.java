/*
 * Edits the heater stop rule: a mode of "time", "temp" or "timetemp", plus a time index and a
 * temperature index into label lists from ConfigureHeater. applyState loads all three from device
 * state and records them as saved values. The setters change only the current values, and
 * isChanged compares current against saved. The three mode setters behave like radio buttons.
 */
package ru.dranovik.prizrak.screens.heater;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureHeater;

public class HeaterOffSettingsViewModel extends BindingBase {

    private int savedTime;
    private int savedTemp;
    private String savedMode;

    private int timeValue;
    private int tempValue;
    private String mode;
    private boolean enabled;
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public int getTempValue() {
        return tempValue;
    }

    public String[] getTempOptions() {
        return ConfigureHeater.getTempLabels().toArray(new String[0]);
    }

    public int getTimeValue() {
        return timeValue;
    }

    public String[] getTimeOptions() {
        return ConfigureHeater.getTimeLabels(getString(R.string.minutes)).toArray(new String[0]);
    }

    /**
     * Ignores false, which arrives when another radio button is checked, so the mode set by the
     * newly checked button survives whatever order the callbacks fire in.
     */
    public void setModeTemp(boolean value) {
        if (value && !"temp".equals(mode)) {
            mode = "temp";
            notifyChange();
        }
    }

    public void setModeTime(boolean value) {
        if (value && !"time".equals(mode)) {
            mode = "time";
            notifyChange();
        }
    }

    public void setModeTimeTemp(boolean value) {
        if (value && !"timetemp".equals(mode)) {
            mode = "timetemp";
            notifyChange();
        }
    }

    public void applyState(DeviceState deviceState) {
        // active mirrors the device's engine-temperature stop flag and is kept separate from the
        // mode.
        active = deviceState.isStopEngineTempOn();

        String stopCondition = deviceState.getHeaterStopCondition();
        // A stop condition matching none of the three strings leaves mode as it was, which is null
        // on first load, and that value becomes savedMode.
        if ("ByTime".equals(stopCondition)) {
            mode = "time";
        }
        if ("ByTemp".equals(stopCondition)) {
            mode = "temp";
        }
        if ("ByTimeOrTemp".equals(stopCondition)) {
            mode = "timetemp";
        }
        savedMode = mode;

        Integer stopTime = deviceState.getHeaterStopTimeSetting();
        // Missing settings default to index 1. For example, a null stop time gives timeValue 1 and
        // savedTime 1, so it counts as unchanged.
        if (stopTime == null) {
            timeValue = 1;
        } else {
            timeValue = ConfigureHeater.getTimeIndex(stopTime);
        }
        savedTime = timeValue;

        Integer stopTemp = deviceState.getHeaterStopTempSetting();
        if (stopTemp == null) {
            tempValue = 1;
        } else {
            tempValue = ConfigureHeater.getTempIndex(stopTemp);
        }
        savedTemp = tempValue;
        // enabled becomes true only after the first state load.
        enabled = true;
        notifyChange();
    }

    public void setTempValue(int value) {
        if (this.tempValue != value) {
            this.tempValue = value;
            notifyChange();
        }
    }

    public void setTimeValue(int value) {
        if (this.timeValue != value) {
            this.timeValue = value;
            notifyChange();
        }
    }

    public boolean isTempMode() {
        return "temp".equals(mode);
    }

    public boolean isTimeMode() {
        return "time".equals(mode);
    }

    public boolean isTimeTempMode() {
        return "timetemp".equals(mode);
    }

    public boolean isChanged() {
        // True when the mode, the temperature index or the time index differs from what applyState
        // loaded.
        return !BindingBase.valuesEqual(savedMode, mode) || savedTemp != tempValue || savedTime != timeValue;
    }

    public String getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
