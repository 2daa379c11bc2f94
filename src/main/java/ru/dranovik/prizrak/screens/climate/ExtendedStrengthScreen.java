/*
 * Holds editable winter-comfort heating values for a bound screen: a heat strength code plus nine
 * on/off flags for four seats, extra heating, front and rear windows, mirrors and the wheel.
 * updateFromState reads a DeviceState, converts its text into codes and Booleans, copies every
 * value into the saved* snapshot, marks the screen active and sends one change notification.
 * Setters then edit the current values, and hasChanges compares them with the snapshot, so a load
 * must come before changes are judged. getStrengthValues and isStrengthSupported depend on the
 * gradation key loaded with the state.
 */
package ru.dranovik.prizrak.screens.climate;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;
import logging.debug.DebugLog;

public class ExtendedStrengthScreen extends BindingBase {

    /**
     * Gradation key from the state, such as "WeakMediumStrong" or "WeakStrong"; it decides which
     * strength codes getStrengthValues offers.
     */
    private String strengthKey;

    /**
     * Strength as a code "1", "2" or "3", or null when the state held a name toStrengthCode does
     * not recognize.
     */
    private String strength;
    /**
     * Filled from the state's seasonal comfort setting, not from a device-specific field.
     */
    private String deviceName;

    /**
     * Current flags: setting1-4 are driver, front passenger, rear left and rear right seat
     * heating; setting5-9 are extra, front window, rear window, mirror and wheel heating; each is
     * null when the state text was neither "On" nor "Off".
     */
    private Boolean setting1;
    private Boolean setting2;
    private Boolean setting3;
    private Boolean setting4;
    private Boolean setting5;
    private Boolean setting6;
    private Boolean setting7;
    private Boolean setting8;
    private Boolean setting9;

    /**
     * False until the first updateFromState, then stays true.
     */
    private boolean active;

    /**
     * Snapshot of strength and flags taken at load time; hasChanges measures edits against these.
     */
    private String savedStrength;

    private Boolean savedSetting1;
    private Boolean savedSetting2;
    private Boolean savedSetting3;
    private Boolean savedSetting4;
    private Boolean savedSetting5;
    private Boolean savedSetting6;
    private Boolean savedSetting7;
    private Boolean savedSetting8;
    private Boolean savedSetting9;

    public ExtendedStrengthScreen() {}

    /**
     * Maps "On" to true and "Off" to false; any other text, including null, gives null so an
     * unknown reading stays distinct from off.
     */
    private Boolean parseOnOff(String str){
        if ("On".equals(str)) return true;
        if ("Off".equals(str)) return false;
        return null;
    }

    /**
     * Reverse of parseOnOff for sending values back: null stays null, true gives "On", false gives
     * "Off".
     */
    public static String formatOnOff(Boolean value){
        if (value == null) return null;
        if (value) return "On";
        if (!value) return "Off";
        return null;
    }

    /**
     * Turns a code back into its display name, e.g. "2" gives "Medium"; any other input gives
     * null.
     */
    private static String toStrengthName(String str){
        if ("1".equals(str)) return "Weak";
        if ("2".equals(str)) return "Medium";
        if ("3".equals(str)) return "Strong";
        return null;
    }

    /**
     * Turns a state name into the code that strength holds, e.g. "Strong" gives "3"; anything else
     * gives null.
     */
    private static String toStrengthCode(String str){
        if ("Weak".equals(str)) return "1";
        if ("Medium".equals(str)) return "2";
        if ("Strong".equals(str)) return "3";
        return null;
    }


    public String getStrength() {
        DebugLog.debug("getPower %s", strength);
        return strength;
    }

    /**
     * Derived from strength on every call, so it follows setStrength without a separate field.
     */
    public String getStrengthName() {
        return toStrengthName(strength);
    }

    public void setStrength(String strength) {
        // Skips both notifications when the code is unchanged.
        if (valuesEqual(this.strength, strength)) return;
        DebugLog.debug("setPower %s", strength);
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

    public Boolean getSetting5() {
        return setting5;
    }

    public void setSetting5(Boolean setting5) {
        // Unlike setSetting1-4, setters 5-9 have no equality check and notify on every call.
        this.setting5 = setting5;
        notifyChange();
    }

    public Boolean getSetting6() {
        return setting6;
    }

    public void setSetting6(Boolean setting6) {
        this.setting6 = setting6;
        notifyChange();
    }

    public Boolean getSetting7() {
        return setting7;
    }

    public void setSetting7(Boolean setting7) {
        this.setting7 = setting7;
        notifyChange();
    }

    public Boolean getSetting8() {
        return setting8;
    }

    public void setSetting8(Boolean setting8) {
        this.setting8 = setting8;
        notifyChange();
    }

    public Boolean getSetting9() {
        return setting9;
    }

    public void setSetting9(Boolean setting9) {
        this.setting9 = setting9;
        notifyChange();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Assigns fields directly rather than through setters, so only the single notifyChange at the
     * end fires.
     */
    public void updateFromState(DeviceState state){

        strength = toStrengthCode(state.getHeatPower());

        setting1 = parseOnOff(state.getDriverSeatHeating());
        setting2 = parseOnOff(state.getFrontPassSeatHeating());
        setting3 = parseOnOff(state.getRearLeftSeatHeating());
        setting4 = parseOnOff(state.getRearRightSeatHeating());

        strengthKey = state.getHeatSettingGradation();

        setting5 = parseOnOff(state.getExtraHeating());
        setting6 = parseOnOff(state.getFrontWindowHeating());
        setting7 = parseOnOff(state.getRearWindowHeating());
        setting8 = parseOnOff(state.getMirrorHeating());
        setting9 = parseOnOff(state.getWheelHeating());

        deviceName = state.getSeasonalComfortSetting();

        // Taken after all parsing so the snapshot holds exactly the values just loaded and only
        // later edits show up in hasChanges.
        savedStrength = strength;

        savedSetting1 = setting1;
        savedSetting2 = setting2;
        savedSetting3 = setting3;
        savedSetting4 = setting4;

        savedSetting5 = setting5;
        savedSetting6 = setting6;
        savedSetting7 = setting7;
        savedSetting8 = setting8;
        savedSetting9 = setting9;
        active = true;

        notifyChange();
    }

    /**
     * True when strength or any of the nine flags differs from its snapshot; e.g. loading "Weak"
     * stores "1", and a later setStrength("3") makes this true.
     */
    public boolean hasChanges() {
        return !valuesEqual(strength, savedStrength)
                || !valuesEqual(savedSetting1, setting1)
                || !valuesEqual(savedSetting2, setting2)
                || !valuesEqual(savedSetting3, setting3)
                || !valuesEqual(savedSetting4, setting4)

                || !valuesEqual(savedSetting5, setting5)
                || !valuesEqual(savedSetting6, setting6)
                || !valuesEqual(savedSetting7, setting7)
                || !valuesEqual(savedSetting8, setting8)
                || !valuesEqual(savedSetting9, setting9);
    }


    /**
     * Builds a new list on each call: "WeakMediumStrong" gives ["1","2","3"], "WeakStrong" gives
     * ["1","3"] without medium, and any other key, including null, gives an empty list.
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

        DebugLog.debug("getPowerValues %s", values.toString());

        return values;
    }

    public boolean isStrengthSupported() {
        return State.isKnown(strengthKey);
    }

    public String getDeviceName() {
        return deviceName;
    }
}
