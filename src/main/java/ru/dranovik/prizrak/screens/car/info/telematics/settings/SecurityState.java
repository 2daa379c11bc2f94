/*
 * Holds which remote features are enabled, grouped as security, climate, fault code, vehicle and
 * settings, plus a remote control flag and two code strings, as a data-binding model. Member
 * setters change one flag and group setters change every member of a group. Either way,
 * notifyChange then recomputes each group flag from its members before observers are told.
 * getDisabledFeatures turns the 24 feature flags into a set of names of the disabled ones, and
 * applyState reads such a set back, so the two round-trip.
 */
package ru.dranovik.prizrak.screens.car.info.telematics.settings;

import java.util.HashSet;
import java.util.Set;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class SecurityState extends BindingBase {
    //region Security
    private boolean allGuards = true;

    private boolean guardOn = true;

    private boolean guardOff = true;

    private boolean alarm = true;

    private boolean alarmButton = true;

    private boolean immobilizer = true;

    private boolean antiHijack = true;

    private boolean trigSensor = true;

    private boolean warnSensor = true;

    private boolean regularProtection = true;

    private boolean accessPukCode = true;

    private boolean valetChange = true;

    /**
     * Read through getStartDateText; its setter does not touch any group flag.
     */
    private String primaryCode;

    /**
     * Read through getEndDateText.
     */
    private String secondaryCode;
    //endregion

    //region Climate
    // климат доступен, когда не отключен ни один из них
    private boolean climateGroup = true;

    private boolean autolaunch = true;

    private boolean heater = true;

    private boolean seat = true;

    private boolean fan = true;
    //endregion

    //region FaultCode
    // группа включена, когда включены clearFaultCode и diagExec
    private boolean faultCodeGroup = true;

    /**
     * setFaultCodeGroup sets this flag, but faultCodeGroup is not recomputed from it, so turning
     * it off alone leaves the group true.
     */
    private boolean newFaultCode = true;

    private boolean clearFaultCode = true;

    private boolean diagExec = true;
    //endregion

    //region Vehicle
    // группа включена, когда включены все её опции
    private boolean vehicleGroup = true;

    private boolean fuel = true;

    private boolean speed = true;

    private boolean videoRecorder = true;
    //endregion

    //region Settings
    // группа включена, когда включены все её опции
    private boolean settingsGroup = true;

    private boolean settings = true;

    private boolean gsmRecover = true;

    private boolean diagnostic = true;
    //endregion

    private boolean remoteControl;

    /**
     * Each group flag becomes the AND of its members. Example: with only fan false, climateGroup
     * becomes false and the other four groups stay true.
     */
    private void updateDerivedFlags() {
        this.allGuards = this.guardOn && this.guardOff && this.alarm && this.alarmButton &&
                this.immobilizer && this.antiHijack && this.trigSensor && this.warnSensor &&
                this.regularProtection && this.accessPukCode && this.valetChange;
        this.climateGroup = this.autolaunch && this.heater && this.seat && this.fan;
        this.faultCodeGroup = this.clearFaultCode && this.diagExec;
        this.vehicleGroup = this.fuel && this.speed && this.videoRecorder;
        this.settingsGroup = this.settings && this.gsmRecover && this.diagnostic;
    }
    /**
     * Every boolean setter, including the group setters and applyState, ends here. Group flags are
     * brought back in line with their members before observers are told, so setting a member alone
     * also updates its group.
     */
    @Override
    public void notifyChange() {
        this.updateDerivedFlags();
        super.notifyChange();
    }

    /**
     * A null or empty set allows every key. Otherwise a key is allowed unless the set contains it
     * exactly, and case matters, so "fan" would not disable Fan.
     */
    private static boolean isAllowed(Set<String> disabledFeatures, String key) {
        return (disabledFeatures == null || disabledFeatures.isEmpty()) || !disabledFeatures.contains(key);
    }

    public boolean getAccessPukCode() {
        return accessPukCode;
    }

    public void setAccessPukCode(boolean accessPukCode) {
        // An equal value returns early, so a write that changes nothing sends no notification.
        if (!(this.accessPukCode == accessPukCode)) {
            this.accessPukCode = accessPukCode;
            this.notifyChange();
        }
    }

    public boolean getAllGuards() {
        return allGuards;
    }

    /**
     * The check is against the derived allGuards, not the members. Example: if only alarm is
     * false, allGuards is false and setAllGuards(false) returns without changing anything.
     * setAllGuards(true) sets all eleven members true, and the recomputed allGuards is then true.
     */
    public void setAllGuards(boolean allGuards) {
        if (!(this.allGuards == allGuards)) {
            this.allGuards = allGuards;
            // The members must be written before notifyChange, or the recompute would read the old
            // members and undo the new allGuards.
            this.guardOn = allGuards;
            this.guardOff = allGuards;
            this.alarm = allGuards;
            this.alarmButton = allGuards;
            this.immobilizer = allGuards;
            this.antiHijack = allGuards;
            this.trigSensor = allGuards;
            this.warnSensor = allGuards;
            this.regularProtection = allGuards;
            this.accessPukCode = allGuards;
            this.valetChange = allGuards;
            this.notifyChange();
        }
    }

    public boolean getClimateGroup() {
        return climateGroup;
    }

    /**
     * Same early-return rule as setAllGuards, applied to the four climate flags;
     * setClimateGroup(true) with only seat false sets all four true.
     */
    public void setClimateGroup(boolean value) {
        if (!(this.climateGroup == value)) {
            this.climateGroup = value;
            this.autolaunch = value;
            this.heater = value;
            this.seat = value;
            this.fan = value;
            this.notifyChange();
        }
    }

    public boolean getFaultCodeGroup() {
        return faultCodeGroup;
    }

    /**
     * Also sets newFaultCode, though the recomputed faultCodeGroup depends only on clearFaultCode
     * and diagExec.
     */
    public void setFaultCodeGroup(boolean value) {
        if (!(this.faultCodeGroup == value)) {
            this.faultCodeGroup = value;
            this.newFaultCode = value;
            this.clearFaultCode = value;
            this.diagExec = value;
            this.notifyChange();
        }
    }

    public boolean getVehicleGroup() {
        return vehicleGroup;
    }

    /**
     * Sets fuel, speed and videoRecorder together, and vehicleGroup is then recomputed from
     * exactly those three.
     */
    public void setVehicleGroup(boolean value) {
        if (!(this.vehicleGroup == value)) {
            this.vehicleGroup = value;
            this.fuel = value;
            this.speed = value;
            this.videoRecorder = value;
            this.notifyChange();
        }
    }

    public boolean getSettingsGroup() {
        return settingsGroup;
    }

    /**
     * Sets settings, gsmRecover and diagnostic together, which are exactly the members
     * settingsGroup is recomputed from.
     */
    public void setSettingsGroup(boolean value) {
        if (!(this.settingsGroup == value)) {
            this.settingsGroup = value;
            this.settings = value;
            this.gsmRecover = value;
            this.diagnostic = value;
            this.notifyChange();
        }
    }

    public boolean getAlarm() {
        return alarm;
    }

    /**
     * Example for every member setter: setAlarm(false) from the all-true state stores false, and
     * notifyChange then makes allGuards false.
     */
    public void setAlarm(boolean alarm) {
        if (!(this.alarm == alarm)) {
            this.alarm = alarm;
            this.notifyChange();
        }
    }

    public boolean getAlarmButton() {
        return alarmButton;
    }

    public void setAlarmButton(boolean alarmButton) {
        if (!(this.alarmButton == alarmButton)) {
            this.alarmButton = alarmButton;
            this.notifyChange();
        }
    }

    public boolean getAntiHijack() {
        return antiHijack;
    }

    public void setAntiHijack(boolean antiHijack) {
        if (!(this.antiHijack == antiHijack)) {
            this.antiHijack = antiHijack;
            this.notifyChange();
        }
    }

    public boolean getAutolaunch() {
        return autolaunch;
    }

    /**
     * setAutolaunch(false) makes climateGroup false, and setAutolaunch(true) restores it only if
     * heater, seat and fan are also true.
     */
    public void setAutolaunch(boolean autolaunch) {
        if (!(this.autolaunch == autolaunch)) {
            this.autolaunch = autolaunch;
            this.notifyChange();
        }
    }

    public boolean getClearFaultCode() {
        return clearFaultCode;
    }

    /**
     * One of the two flags faultCodeGroup is computed from, so turning it off makes that group
     * false.
     */
    public void setClearFaultCode(boolean clearFaultCode) {
        if (!(this.clearFaultCode == clearFaultCode)) {
            this.clearFaultCode = clearFaultCode;
            this.notifyChange();
        }
    }

    public boolean getDiagExec() {
        return diagExec;
    }

    public void setDiagExec(boolean diagExec) {
        if (!(this.diagExec == diagExec)) {
            this.diagExec = diagExec;
            this.notifyChange();
        }
    }

    public boolean getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(boolean diagnostic) {
        if (!(this.diagnostic == diagnostic)) {
            this.diagnostic = diagnostic;
            this.notifyChange();
        }
    }

    public boolean getFan() {
        return fan;
    }

    public void setFan(boolean fan) {
        if (!(this.fan == fan)) {
            this.fan = fan;
            this.notifyChange();
        }
    }

    public boolean getFuel() {
        return fuel;
    }

    public void setFuel(boolean fuel) {
        if (!(this.fuel == fuel)) {
            this.fuel = fuel;
            this.notifyChange();
        }
    }

    public boolean getGsmRecover() {
        return gsmRecover;
    }

    public void setGsmRecover(boolean gsmRecover) {
        if (!(this.gsmRecover == gsmRecover)) {
            this.gsmRecover = gsmRecover;
            this.notifyChange();
        }
    }

    public boolean getGuardOff() {
        return guardOff;
    }

    public void setGuardOff(boolean guardOff) {
        if (!(this.guardOff == guardOff)) {
            this.guardOff = guardOff;
            this.notifyChange();
        }
    }

    public boolean getGuardOn() {
        return guardOn;
    }

    public void setGuardOn(boolean guardOn) {
        if (!(this.guardOn == guardOn)) {
            this.guardOn = guardOn;
            this.notifyChange();
        }
    }

    public boolean getHeater() {
        return heater;
    }

    public void setHeater(boolean heater) {
        if (!(this.heater == heater)) {
            this.heater = heater;
            this.notifyChange();
        }
    }

    public boolean getImmobilizer() {
        return immobilizer;
    }

    public void setImmobilizer(boolean immobilizer) {
        if (!(this.immobilizer == immobilizer)) {
            this.immobilizer = immobilizer;
            this.notifyChange();
        }
    }

    public boolean getNewFaultCode() {
        return newFaultCode;
    }

    public void setNewFaultCode(boolean newFaultCode) {
        if (!(this.newFaultCode == newFaultCode)) {
            this.newFaultCode = newFaultCode;
            this.notifyChange();
        }
    }

    public boolean getRegularProtection() {
        return regularProtection;
    }

    public void setRegularProtection(boolean regularProtection) {
        if (!(this.regularProtection == regularProtection)) {
            this.regularProtection = regularProtection;
            this.notifyChange();
        }
    }

    public boolean getRemoteControl() {
        return remoteControl;
    }

    public void setRemoteControl(boolean remoteControl) {
        // remoteControl feeds no group flag, but a change still triggers a full notifyChange.
        if (!(this.remoteControl == remoteControl)) {
            this.remoteControl = remoteControl;
            this.notifyChange();
        }
    }

    public boolean getSeat() {
        return seat;
    }

    public void setSeat(boolean seat) {
        if (!(this.seat == seat)) {
            this.seat = seat;
            this.notifyChange();
        }
    }

    public boolean getSettings() {
        return settings;
    }

    public void setSettings(boolean settings) {
        if (!(this.settings == settings)) {
            this.settings = settings;
            this.notifyChange();
        }
    }

    public boolean getSpeed() {
        return speed;
    }

    public void setSpeed(boolean speed) {
        if (!(this.speed == speed)) {
            this.speed = speed;
            this.notifyChange();
        }
    }

    public String getStartDateText() {
        return primaryCode;
    }

    /**
     * Unlike the boolean setters, this writes without an equality check and notifies only property
     * id 63, so group flags are left as they are.
     */
    public void setPrimaryCode(String primaryCode) {
        this.primaryCode = primaryCode;
        notifyPropertyChanged(63);
    }

    public String getEndDateText() {
        return secondaryCode;
    }

    /**
     * Same pattern as setPrimaryCode, notifying property id 64.
     */
    public void setSecondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
        notifyPropertyChanged(64);
    }

    public boolean getTrigSensor() {
        return trigSensor;
    }

    public void setTrigSensor(boolean trigSensor) {
        if (!(this.trigSensor == trigSensor)) {
            this.trigSensor = trigSensor;
            this.notifyChange();
        }
    }

    public boolean getValetChange() {
        return valetChange;
    }

    public void setValetChange(boolean valetChange) {
        if (!(this.valetChange == valetChange)) {
            this.valetChange = valetChange;
            this.notifyChange();
        }
    }

    public boolean getVideoRecorder() {
        return videoRecorder;
    }

    public void setVideoRecorder(boolean videoRecorder) {
        if (!(this.videoRecorder == videoRecorder)) {
            this.videoRecorder = videoRecorder;
            this.notifyChange();
        }
    }

    public boolean getWarnSensor() {
        return warnSensor;
    }

    public void setWarnSensor(boolean warnSensor) {
        if (!(this.warnSensor == warnSensor)) {
            this.warnSensor = warnSensor;
            this.notifyChange();
        }
    }

    /**
     * Returns a new set holding the name of each feature flag that is false. Group flags,
     * remoteControl and the two codes are not included, and with everything enabled the set is
     * empty.
     */
    public Set<String> getDisabledFeatures() {
        Set<String> result = new HashSet<>();

        if (!this.guardOn) result.add("GuardOn");
        if (!this.guardOff) result.add("GuardOff");
        if (!this.alarm) result.add("Alarm");
        if (!this.alarmButton) result.add("AlarmBtn");
        if (!this.immobilizer) result.add("Immobilizer");
        if (!this.antiHijack) result.add("AntiHiJack");
        if (!this.trigSensor) result.add("TrigSensor");
        if (!this.warnSensor) result.add("WarnSensor");
        if (!this.regularProtection) result.add("RegularProtection");
        if (!this.accessPukCode) result.add("AccessPUKCode");
        if (!this.valetChange) result.add("ValetChange");
        if (!this.autolaunch) result.add("Autolaunch");
        if (!this.heater) result.add("Heater");
        if (!this.seat) result.add("Seat");
        if (!this.fan) result.add("Fan");
        if (!this.newFaultCode) result.add("NewFaultCode");
        if (!this.clearFaultCode) result.add("ClearFaultCode");
        if (!this.diagExec) result.add("DiagExec");
        if (!this.fuel) result.add("Fuel");
        if (!this.speed) result.add("Speed");
        if (!this.videoRecorder) result.add("VideoRecorder");
        if (!this.settings) result.add("Settings");
        if (!this.gsmRecover) result.add("GSMRecover");
        if (!this.diagnostic) result.add("Diagnostic");

        return result;
    }

    /**
     * Overwrites all 24 feature flags from the set, using the same names as getDisabledFeatures,
     * then sets remoteControl and both codes and notifies once. Example: {"Fan","Speed"} leaves
     * fan and speed false, so after notifyChange climateGroup and vehicleGroup are false and the
     * other groups are true.
     */
    public void applyState(Set<String> disabledFeatures, boolean remoteControl, String primaryCode, String secondaryCode) {
        // A name missing from the set makes its flag true, so a feature disabled before this call
        // is enabled again unless the set lists it. Names that match no flag are ignored.
        this.guardOn = isAllowed(disabledFeatures, "GuardOn");
        this.guardOff = isAllowed(disabledFeatures, "GuardOff");
        this.alarm = isAllowed(disabledFeatures, "Alarm");
        this.alarmButton = isAllowed(disabledFeatures, "AlarmBtn");
        this.immobilizer = isAllowed(disabledFeatures, "Immobilizer");
        this.antiHijack = isAllowed(disabledFeatures, "AntiHiJack");
        this.trigSensor = isAllowed(disabledFeatures, "TrigSensor");
        this.warnSensor = isAllowed(disabledFeatures, "WarnSensor");
        this.regularProtection = isAllowed(disabledFeatures, "RegularProtection");
        this.accessPukCode = isAllowed(disabledFeatures, "AccessPUKCode");
        this.valetChange = isAllowed(disabledFeatures, "ValetChange");
        this.autolaunch = isAllowed(disabledFeatures, "Autolaunch");
        this.heater = isAllowed(disabledFeatures, "Heater");
        this.seat = isAllowed(disabledFeatures, "Seat");
        this.fan = isAllowed(disabledFeatures, "Fan");
        this.newFaultCode = isAllowed(disabledFeatures, "NewFaultCode");
        this.clearFaultCode = isAllowed(disabledFeatures, "ClearFaultCode");
        this.diagExec = isAllowed(disabledFeatures, "DiagExec");
        this.fuel = isAllowed(disabledFeatures, "Fuel");
        this.speed = isAllowed(disabledFeatures, "Speed");
        this.videoRecorder = isAllowed(disabledFeatures, "VideoRecorder");
        this.settings = isAllowed(disabledFeatures, "Settings");
        this.gsmRecover = isAllowed(disabledFeatures, "GSMRecover");
        this.diagnostic = isAllowed(disabledFeatures, "Diagnostic");
        this.remoteControl = remoteControl;
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;

        // Called even when nothing changed, so group flags are always recomputed from the new
        // members before observers hear of it.
        notifyChange();
    }
}
