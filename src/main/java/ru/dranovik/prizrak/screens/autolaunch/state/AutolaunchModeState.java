/*
 * Holds the autolaunch stop-mode screen. mode is one of the strings "temp", "time" or "timetemp",
 * and the minute and temperature pickers are indices into label lists from ConfigureAutolaunch.
 * load maps the device's stop condition to a mode, fills both indices and copies all three into
 * saved fields that isChanged compares against; ready turns true only after load has filled
 * everything.
 */
package ru.dranovik.prizrak.screens.autolaunch.state;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;

public class AutolaunchModeState extends BindingBase {

    private String mode;
    private boolean ready;
    private int temperatureIndex;
    private int minuteIndex;
    private String savedMode;
    private int savedMinuteIndex;
    private int savedTemperatureIndex;

    public int getTemperatureIndex() {
        return temperatureIndex;
    }

    public String[] getTemperatureItems() {
        return ConfigureAutolaunch.getStopTemperatureLabels().toArray(new String[0]);
    }

    public int getMinuteIndex() {
        return minuteIndex;
    }

    public String[] getMinuteItems() {
        return ConfigureAutolaunch.getStopTimeLabels(getString(R.string.minutes)).toArray(new String[0]);
    }

    /**
     * Acts only on true, so an unchecked option passing false never clears mode; another mode's
     * setter is the only way to move away. setByTime and setByTimeOrTemp follow the same rule.
     */
    public void setByTemp(boolean v) {
        if (v && !"temp".equals(mode)) {
            mode = "temp";
            notifyChange();
        }
    }

    public void setByTime(boolean v) {
        if (v && !"time".equals(mode)) {
            mode = "time";
            notifyChange();
        }
    }

    public void setByTimeOrTemp(boolean v) {
        if (v && !"timetemp".equals(mode)) {
            mode = "timetemp";
            notifyChange();
        }
    }

    public void load(DeviceState deviceState) {

        // At most one of the checks below can match. An unrecognised or null condition leaves mode
        // as it was before load, which may still be null.
        String condition = deviceState.getAutolaunchStopCondition();

        if ("ByTime".equals(condition)) {
            mode = "time";
        }
        if ("ByTemp".equals(condition)) {
            mode = "temp";
        }
        if ("ByTimeOrTemp".equals(condition)) {
            mode = "timetemp";
        }

        savedMode = mode;

        Integer stopTime = deviceState.getAutolaunchStopTimeSetting();

        // A missing stop time defaults to index 1, not 0; the temperature index below uses the
        // same default.
        if (stopTime == null) {
            minuteIndex = 1;
        } else {
            minuteIndex = ConfigureAutolaunch.findStopTimeIndex(stopTime);
        }

        savedMinuteIndex = minuteIndex;

        Integer stopTemp = deviceState.getAutolaunchStopTempSetting();

        if (stopTemp == null) {
            temperatureIndex = 1;
        } else {
            temperatureIndex = ConfigureAutolaunch.findStopTemperatureIndex(stopTemp);
        }

        savedTemperatureIndex = temperatureIndex;
        // Set after every field is filled, so isReady never reports true while the values are
        // still unset.
        ready = true;

        notifyChange();
    }

    public void setTemperatureIndex(int v) {
        if (temperatureIndex != v) {
            temperatureIndex = v;
            notifyChange();
        }
    }

    public void setMinuteIndex(int v) {
        if (minuteIndex != v) {
            minuteIndex = v;
            notifyChange();
        }
    }

    public boolean isByTemp() {
        return "temp".equals(mode);
    }

    public boolean isByTime() {
        return "time".equals(mode);
    }

    public boolean isByTimeOrTemp() {
        return "timetemp".equals(mode);
    }

    public boolean isChanged() {
        // valuesEqual is used because mode may be null when the device reported no known
        // condition.
        return !valuesEqual(savedMode, mode) ||
                savedTemperatureIndex != temperatureIndex ||
                savedMinuteIndex != minuteIndex;
    }

    public String getMode() {
        return mode;
    }

    public boolean isReady() {
        return ready;
    }
}
