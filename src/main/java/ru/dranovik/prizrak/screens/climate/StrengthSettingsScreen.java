/*
 * Holds editable summer-comfort cooling values for a bound screen: a fan strength code and on/off
 * cooling flags for four seats. updateFromState converts the DeviceState text into codes and
 * Booleans, snapshots every value into saved* fields, sets ready and notifies once. Setters edit
 * the current values and hasChanges compares them with the snapshot, so a load must come first.
 * The gradation key read with the state controls which strength codes are offered.
 */
package ru.dranovik.prizrak.screens.climate;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class StrengthSettingsScreen extends BindingBase {

    /**
     * Cooling gradation key, e.g. "WeakMediumStrong" or "WeakStrong", read by getStrengthValues
     * and isStrengthSupported.
     */
    private String strengthKey;

    /**
     * Fan strength as a code "1", "2" or "3", or null for an unrecognized name.
     */
    private String strength;
    /**
     * Filled from the seasonal comfort setting of the state.
     */
    private String deviceName;
    /**
     * Driver, front passenger, rear left and rear right seat cooling; null when the state text was
     * neither "On" nor "Off".
     */
    private Boolean setting1;
    private Boolean setting2;
    private Boolean setting3;
    private Boolean setting4;
    /**
     * Becomes true on the first load and stays true.
     */
    private boolean ready;

    /**
     * Load-time snapshot that hasChanges compares against.
     */
    private String savedStrength;
    private Boolean savedSetting1;
    private Boolean savedSetting2;
    private Boolean savedSetting3;
    private Boolean savedSetting4;

    public StrengthSettingsScreen() {}

    /**
     * Code to display name, e.g. "1" gives "Weak"; other input gives null.
     */
    private static String toStrengthName(String str){
        if ("1".equals(str)) return "Weak";
        if ("2".equals(str)) return "Medium";
        if ("3".equals(str)) return "Strong";
        return null;
    }

    /**
     * State name to code, e.g. "Medium" gives "2"; other input gives null.
     */
    private static String toStrengthCode(String str){
        if ("Weak".equals(str)) return "1";
        if ("Medium".equals(str)) return "2";
        if ("Strong".equals(str)) return "3";
        return null;
    }

    /**
     * "On" is true, "Off" is false, anything else including null is null, so an unknown reading
     * stays separate from off.
     */
    private Boolean parseOnOff(String str){
        if ("On".equals(str)) return true;
        if ("Off".equals(str)) return false;
        return null;
    }

    /**
     * Reverse of parseOnOff: true to "On", false to "Off", null stays null.
     */
    public static String formatOnOff(Boolean value){
        if (value == null) return null;
        if (value) return "On";
        if (!value) return "Off";
        return null;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        // No notifications when the code is unchanged.
        if (valuesEqual(this.strength, strength)) return;
        this.strength = strength;
        // refresh the bound properties that depend on the strength value
        notifyPropertyChanged(39);
        notifyPropertyChanged(218);
    }

    public Boolean getSetting1() {
        return setting1;
    }

    public void setSetting1(Boolean setting1) {
        if (this.setting1 == setting1) return;
        this.setting1 = setting1;
        notifyChange();
    }

    public Boolean getSetting2() {
        return setting2;
    }

    public void setSetting2(Boolean setting2) {
        if (this.setting2 == setting2) return;
        this.setting2 = setting2;
        notifyChange();
    }

    public Boolean getSetting3() {
        return setting3;
    }

    public void setSetting3(Boolean setting3) {
        if (this.setting3 == setting3) return;
        this.setting3 = setting3;
        notifyChange();
    }

    public Boolean getSetting4() {
        return setting4;
    }

    public void setSetting4(Boolean setting4) {
        if (this.setting4 == setting4) return;
        this.setting4 = setting4;
        notifyChange();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Writes fields directly so that only the closing notifyChange fires.
     */
    public void updateFromState(DeviceState state){

        strength = toStrengthCode(state.getFanPower());

        setting1 = parseOnOff(state.getDriverSeatCooling());
        setting2 = parseOnOff(state.getFrontPassSeatCooling());
        setting3 = parseOnOff(state.getRearLeftSeatCooling());
        setting4 = parseOnOff(state.getRearRightSeatCooling());

        strengthKey = state.getCoolSettingGradation();

        deviceName = state.getSeasonalComfortSetting();

        // Snapshot taken after all parsing, so it holds exactly the loaded values.
        savedStrength = strength;

        savedSetting1 = setting1;
        savedSetting2 = setting2;
        savedSetting3 = setting3;
        savedSetting4 = setting4;
        ready = true;

        notifyChange();
    }

    /**
     * True when strength or any of the four flags differs from its snapshot.
     */
    public boolean hasChanges() {
        return !valuesEqual(strength, savedStrength)
                || !valuesEqual(savedSetting1, setting1)
                || !valuesEqual(savedSetting2, setting2)
                || !valuesEqual(savedSetting3, setting3)
                || !valuesEqual(savedSetting4, setting4);
    }


    public String getStrengthName() {
        return toStrengthName(strength);
    }

    /**
     * New list on each call: "WeakMediumStrong" gives ["1","2","3"], "WeakStrong" skips "2" and
     * gives ["1","3"], any other key gives an empty list.
     */
    public List<String> getStrengthValues() {
        List<String> values = new ArrayList<>();
        if ("WeakMediumStrong".equals(strengthKey)) {
            values.add("1");
            values.add("2");
            values.add("3");
        }

        if ("WeakStrong".equals(strengthKey)) {
            values.add("1");
            values.add("3");
        }

        return values;
    }

    public boolean isStrengthSupported() {
        return State.isKnown(strengthKey);
    }

    public String getDeviceName() {
        return deviceName;
    }
}
