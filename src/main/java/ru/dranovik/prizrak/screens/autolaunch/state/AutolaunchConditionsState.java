/*
 * Holds the autolaunch start-condition picker. load picks one of three value and label tables from
 * the device's version flags, then maps the device's current start setting to a list index that
 * becomes both the selected index and the saved baseline. User edits move selectedIndex and
 * primaryEnabled away from their saved copies, and isChanged, isPrimaryChanged and isIndexChanged
 * compare against those copies. load must run before getSelectedValue, getLabels or getMaxIndex,
 * since they read lists that only load sets.
 */
package ru.dranovik.prizrak.screens.autolaunch.state;

import java.util.List;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartTemperature;

public class AutolaunchConditionsState extends BindingBase {

    /**
     * Set together by load and matched by position, so selectedIndex addresses a label and its
     * value at once.
     */
    private List<String> labels;
    private List<Integer> values;
    private boolean primaryEnabled;
    private boolean secondaryEnabled;
    private boolean tertiaryEnabled;
    private int savedIndex;
    private boolean savedPrimaryEnabled;
    private int selectedIndex = 0;
    private boolean temperatureBased;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Throws if selectedIndex is outside values, for example after setSelectedIndex with an index
     * above getMaxIndex.
     */
    public int getSelectedValue() {
        return values.get(selectedIndex);
    }

    public String[] getLabels() {
        return labels.toArray(new String[0]);
    }

    public boolean isTemperatureBased() {
        return temperatureBased;
    }

    public void load(Device selectedDevice, DeviceState deviceState) {

        boolean v1 = selectedDevice.hasVersion1();
        // Version 2 is checked first below, so a device reporting both versions gets the
        // temperature table.
        temperatureBased = selectedDevice.hasVersion2();

        Integer startTemp = deviceState.getAutolaunchStartTempSetting();

        // list used to find the index of the value reported by the device
        List<Integer> deviceValues;

        if (temperatureBased) {

            // For temperature the reported list and the sent list are the same; the other branches
            // keep them separate, so an index found in the reported list is then used to read
            // values.
            deviceValues = ConfigureAutolaunchStartTemperature.TEMPERATURE_VALUES;
            values = deviceValues;
            labels = ConfigureAutolaunchStartTemperature.getTemperatureLabels();

        } else if (v1) {

            values = ConfigureAutolaunchStartConditions.VALUES_V1;
            deviceValues = ConfigureAutolaunchStartConditions.STATE_VALUES_V1;
            labels = ConfigureAutolaunchStartConditions.getLabelsV1();

        } else {

            values = ConfigureAutolaunchStartConditions.VALUES;
            deviceValues = ConfigureAutolaunchStartConditions.STATE_VALUES;
            labels = ConfigureAutolaunchStartConditions.getLabels();
        }

        // With no reported setting, selectedIndex and savedIndex keep their earlier values and no
        // notification is sent.
        if (startTemp != null) {
            selectedIndex = ConfigureAutolaunchStartConditions.findIndex(startTemp, deviceValues);
            // A reported value missing from the table falls back to the first entry, and
            // savedIndex takes that same value, so the fallback does not count as a user change.
            if (selectedIndex == -1) selectedIndex = 0;
            savedIndex = selectedIndex;
            notifyChange();
        }
    }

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
     * Unlike setPrimaryEnabled, this also moves the saved baseline and always notifies, so
     * isPrimaryChanged reads false right after.
     */
    public void restorePrimaryEnabled(boolean enabled) {
        primaryEnabled = enabled;
        savedPrimaryEnabled = enabled;
        notifyChange();
    }

    public void setTertiaryEnabled(boolean v) {
        if (v != tertiaryEnabled) {
            tertiaryEnabled = v;
            notifyChange();
        }
    }

    public void setSelectedIndex(int index) {
        if (selectedIndex != index) {
            selectedIndex = index;
            notifyChange();
        }
    }

    /**
     * If load found index 3 and the user picks 5, this stays true until the index returns to 3 or
     * load runs again.
     */
    public boolean isChanged() {
        return savedPrimaryEnabled != primaryEnabled ||
                savedIndex != selectedIndex;
    }

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public int getMaxIndex() {
        return labels.size() - 1;
    }

    /**
     * Only the secondary and tertiary flags count; primaryEnabled has no effect on loading.
     */
    public boolean isLoading() {
        return secondaryEnabled || tertiaryEnabled;
    }

    public boolean isPrimaryChanged() {
        return savedPrimaryEnabled != primaryEnabled;
    }

    public boolean isIndexChanged() {
        return savedIndex != selectedIndex;
    }
}
