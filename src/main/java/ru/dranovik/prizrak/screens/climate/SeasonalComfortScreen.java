/*
 * Backs a seasonal comfort mode picker with a manual/automatic switch and links to summer and
 * winter settings pages. updateFromState keeps the DeviceState, builds parallel label and value
 * lists whose entries depend on which heating or cooling features the state reports, selects the
 * index of the loaded mode and records the turn mode. The index getters, availability checks and
 * hasChanges read what that call stored, so it must run before them; afterwards setSelectedIndex
 * and setAutomatic hold the user's edits.
 */
package ru.dranovik.prizrak.screens.climate;

import java.util.ArrayList;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class SeasonalComfortScreen extends BindingBase {

    private String climateMode;
    private boolean modified;
    private boolean automatic;

    /**
     * Set only in updateFromState; the availability checks dereference it and fail on null before
     * that.
     */
    private DeviceState deviceState;

    private List<String> labels;
    private List<String> values;

    /**
     * Index into values and labels; keeps 0 or its previous value when the loaded mode matches
     * none of the three keys.
     */
    private int selectedIndex;
    /**
     * Mode key as loaded from the state, the baseline hasChanges compares the selection with.
     */
    private String modeKey;

    /**
     * Navigation entry that opens the summer settings fragment under the summer title.
     */
    public NavItem createSummerItem() {
        return new NavItem(-1, R.string.season_comfort_open_summer_title, SeasonalComfortSummerSettingsFragment.class);
    }

    /**
     * Summer mode is offered when any of the four seat cooling values passes State.isKnown.
     */
    public boolean isSummerAvailable() {
        return State.isKnown(deviceState.getDriverSeatCooling())
                || State.isKnown(deviceState.getFrontPassSeatCooling())
                || State.isKnown(deviceState.getRearLeftSeatCooling())
                || State.isKnown(deviceState.getRearRightSeatCooling());

    }

    public NavItem createWinterItem() {
        return new NavItem(-1, R.string.season_comfort_open_winter_title, SeasonalComfortWinterSettingsFragment.class);
    }

    /**
     * Winter mode is offered when any seat, extra, window, mirror or wheel heating value passes
     * State.isKnown.
     */
    public boolean isWinterAvailable() {
        return State.isKnown(deviceState.getDriverSeatHeating())
                || State.isKnown(deviceState.getFrontPassSeatHeating())
                || State.isKnown(deviceState.getRearLeftSeatHeating())
                || State.isKnown(deviceState.getRearRightSeatHeating())
                || State.isKnown(deviceState.getExtraHeating())
                || State.isKnown(deviceState.getFrontWindowHeating())
                || State.isKnown(deviceState.getMirrorHeating())
                || State.isKnown(deviceState.getRearWindowHeating())
                || State.isKnown(deviceState.getWheelHeating());
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        if (this.automatic == automatic) return;
        this.automatic = automatic;
        notifyChange();
    }

    public String getClimateLabel() {
        // This text is compared with the loaded turn mode in hasChanges, so it uses the same
        // "Automatic"/"Manual" wording as the state.
        if (automatic) return "Automatic";
        return "Manual";
    }

    /**
     * True when the selected mode differs from the key loaded from state, or when the turn-mode
     * label differs from the loaded climateMode (a missing climateMode counts as Manual).
     */
    public boolean hasChanges() {
        // E.g. loaded climateMode "Automatic" and the user turns automatic off: getClimateLabel
        // gives "Manual", which differs, so this returns true.
        return !valuesEqual(modeKey, getSelectedValue())
                || !valuesEqual(climateMode == null ? "Manual" : climateMode, getClimateLabel());
    }

    public boolean isModified() {
        return modified;
    }

    public void updateFromState(DeviceState state){
        deviceState = state;

        modeKey = state.getSeasonalComfortSetting();
        // Fresh lists on each load; "Off" always sits at index 0, then winter, then summer, each
        // only if available, so later indexes shift with availability.
        labels = new ArrayList<>();
        values = new ArrayList<>();

        labels.add(getString(R.string.season_comfort_mode_off));
        values.add("Off");

        if (isWinterAvailable()) {
            labels.add(getString(R.string.season_comfort_mode_winter));
            values.add("WinterMode");
        }

        if (isSummerAvailable()) {
            labels.add(getString(R.string.season_comfort_mode_summer));
            values.add("SummerMode");
        }


        // Example: with only summer available values are ["Off","SummerMode"] and modeKey
        // "SummerMode" gives index 1; a mode whose entry was not added gives -1.
        if ("WinterMode".equals(modeKey)) selectedIndex = values.indexOf("WinterMode");
        if ("SummerMode".equals(modeKey)) selectedIndex = values.indexOf("SummerMode");
        if ("Off".equals(modeKey)) selectedIndex = values.indexOf("Off");

        climateMode = state.getSeasonalComfortTurnMode();
        // Anything other than exactly "Automatic", including null, loads as manual.
        automatic = "Automatic".equals(climateMode);
        // Set only here; nothing in this class clears it.
        modified = true;

        notifyChange();
    }

    public String getSelectedValue() {
        // Returns null for a -1 index, an index past the end, or before any load.
        if ((values != null) && (values.size() > selectedIndex) && (selectedIndex > -1)) return values.get(selectedIndex);
        return null;
    }

    public int getMinIndex() {
        return 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getMaxIndex() {
        // Needs a prior updateFromState; with only "Off" present this is 0.
        return values.size() - 1;
    }

    public void setSelectedIndex(int index) {
        if (selectedIndex == index) return;
        selectedIndex = index;
        notifyChange();
    }

    /**
     * Copies labels into an array in the same order as values, so array positions line up with
     * selectedIndex.
     */
    public String[] getLabels() {
        return labels.toArray(new String[labels.size()]);
    }
}
