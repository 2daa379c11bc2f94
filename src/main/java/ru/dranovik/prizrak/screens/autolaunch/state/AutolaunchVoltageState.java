/*
 * Holds the autolaunch start-voltage picker as an index into voltage labels plus a primary on/off
 * flag. load sets the index from the device state and saves it, and isChanged compares both the
 * index and primaryEnabled with their saved copies. The secondary and tertiary flags feed only
 * isLoading.
 */
package ru.dranovik.prizrak.screens.autolaunch.state;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;

public class AutolaunchVoltageState extends BindingBase {

    private int index;
    private boolean primaryEnabled;
    private boolean secondaryEnabled;
    private boolean tertiaryEnabled;
    private boolean savedPrimaryEnabled;
    private int savedIndex;

    public void setPrimaryEnabled(boolean v) {
        if (v != primaryEnabled) {
            primaryEnabled = v;
            notifyChange();
        }
    }

    public void setSecondaryEnabled(boolean v) {
        if (v != secondaryEnabled) {
            secondaryEnabled = v;
            notifyChange();
        }
    }

    /**
     * Also moves the saved baseline and always notifies, so a restored value does not register as
     * a user change.
     */
    public void restorePrimaryEnabled(boolean enabled) {
        primaryEnabled = enabled;
        savedPrimaryEnabled = enabled;
        notifyChange();
    }

    public void setIndex(int index) {
        if (this.index != index) {
            this.index = index;
            notifyChange();
        }
    }

    public boolean isChanged() {
        return savedPrimaryEnabled != primaryEnabled ||
                savedIndex != index;
    }

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public boolean isLoading() {
        return secondaryEnabled || tertiaryEnabled;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Passes the localized volts word to getVoltageLabels, which builds the picker entries.
     */
    public String[] getVoltageItems() {
        return ConfigureAutolaunchStartConditions.getVoltageLabels(getString(R.string.volts)).toArray(new String[0]);
    }

    public void load(DeviceState deviceState) {
        Double value = deviceState.getAutolaunchStartVoltageSetting();
        // A missing voltage falls back to index 1; either way savedIndex is reset, so a fresh load
        // shows no change.
        if (value == null) {
            index = 1;
        } else {
            index = ConfigureAutolaunchStartConditions.findVoltageIndex(value);
        }
        savedIndex = index;
        notifyChange();
    }
}
