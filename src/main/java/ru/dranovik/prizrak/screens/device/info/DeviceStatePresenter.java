/*
 * Maps DeviceState values to the text and visibility that data binding reads, and forwards clicks
 * to DeviceInfoListener. setDeviceState swaps in a new state and refreshes every binding, while
 * setPending refreshes only the pending property. Most values come in pairs: a has* method decides
 * whether a row shows, and a get*Text method renders it. The rendering is usually an on/off label,
 * a number with a unit or a DurationFormatter duration. Raw states are compared as strings such as
 * "On", "Off" and "Open"; unmatched values give an empty string or the off label, depending on the
 * getter.
 */
package ru.dranovik.prizrak.screens.device.info;

import android.view.View;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.DurationFormatter;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class DeviceStatePresenter extends BindingBase {
    /**
     * Starts empty, so bindings can read it before the first setDeviceState call.
     */
    private DeviceState deviceState = new DeviceState();
    private DeviceInfoListener listener;
    /**
     * Used only to format fuel in getLitreText.
     */
    private Boolean percentMode;
    /**
     * Exposed through isPending and changed only by setPending.
     */
    private boolean pending;

    public DeviceStatePresenter(DeviceInfoListener listener) {
        this.listener = listener;
    }

    /**
     * The rpm row needs both a value and a started engine, so a reported rpm is hidden while the
     * engine is off.
     */
    public boolean isRpmAvailable() {
        return deviceState.getRpm() != null && deviceState.isEngineStarted();
    }

    /**
     * Pairs with getPressureText, which formats the fan start minutes.
     */
    public boolean hasPressure() {
        return deviceState.getFanStartMinutes() != null;
    }

    /**
     * On/off label read from the DVR flag.
     */
    public String getFirstToggleText() {
        if (deviceState.isDvrOn())
            return getString(R.string.on);
        else
            return getString(R.string.off);
    }

    /**
     * Tri-state: "On" gives ready, "Off" gives not ready, and anything else, null included, gives
     * an empty string.
     */
    public String getReadyText() {
        String state = deviceState.getAutolaunchReady();
        if ("On".equals(state)) {
            return getString(R.string.ready);
        } else if ("Off".equals(state)) {
            return getString(R.string.not_ready);
        } else {
            return "";
        }
    }

    public boolean isPowerSaving() {
        return deviceState.isStopEngineTempOn();
    }

    /**
     * True only for the exact gear type "Manual"; null gives false.
     */
    public boolean isManualMode() {
        return "Manual".equals(deviceState.getGearType());
    }

    public String getSecondToggleText() {
        if (deviceState.isDvrOn())
            return getString(R.string.on);
        else
            return getString(R.string.off);
    }

    /**
     * Remaining autolaunch time as a duration, shown only while hasSensorValue is true.
     */
    public String getSensorValueText() {
        return DurationFormatter.formatDuration(deviceState.getAutolaunchRemainingTime());
    }

    public boolean isAlarmActive() {
        return deviceState.isAlarmActive();
    }

    public boolean hasSensorValue() {
        return deviceState.getAutolaunchRemainingTime() != null;
    }

    /**
     * For example, 60 gives "60", a space and the speed unit label; null gives an empty string.
     */
    public String getSpeedText() {
        Integer kph = deviceState.getSpeed();
        if (kph != null) {
            return kph + " " + getString(R.string.kph);
        }
        return "";
    }

    /**
     * "Open" and "Close" are the only recognised door values; anything else renders empty.
     */
    public String getDoorText() {
        String doorState = deviceState.getDriverDoor();
        if ("Open".equals(doorState)) {
            return getString(R.string.opened);
        } else if ("Close".equals(doorState)) {
            return getString(R.string.closed);
        } else {
            return "";
        }
    }

    /**
     * Same rule as isRpmAvailable, applied to speed.
     */
    public boolean hasSpeedAndTemp() {
        return deviceState.getSpeed() != null && deviceState.isEngineStarted();
    }

    public boolean hasDoorState() {
        return State.isKnown(deviceState.getDriverDoor());
    }

    /**
     * A resource that is blank or only whitespace counts as having no number.
     */
    public boolean hasTechSupportNumber() {
        String technicalServiceNumber = getString(R.string.tech_support_tel_number);
        return technicalServiceNumber != null && technicalServiceNumber.trim().length() > 0;
    }

    /**
     * This field is compared against "Yes", not "On".
     */
    public boolean isAuxiliaryOn() {
        return "Yes".equals(deviceState.getHeaterInPreheatModeIsActive());
    }

    public boolean isTrunkOpen() {
        String trunk = deviceState.getTrunk();
        return "Open".equals(trunk);
    }

    public boolean isHoodOpen() {
        String hood = deviceState.getHood();
        return "Open".equals(hood);
    }

    /**
     * Two-state: anything but "On", unknown included, renders as off; hasLightState decides
     * visibility.
     */
    public String getLightText() {
        String lightState = deviceState.getParkingLights();
        if ("On".equals(lightState)) {
            return getString(R.string.on);
        } else {
            return getString(R.string.off);
        }
    }

    /**
     * Unlike getLightText, values other than On and Off render empty.
     */
    public String getLightsText() {
        String lights = deviceState.getLowerHeadlight();
        if ("On".equals(lights)) {
            return getString(R.string.on);
        } else if ("Off".equals(lights)) {
            return getString(R.string.off);
        } else {
            return "";
        }
    }

    public boolean hasLightState() {
        return State.isKnown(deviceState.getParkingLights());
    }

    public boolean hasHeadlightState() {
        return State.isKnown(deviceState.getLowerHeadlight());
    }

    /**
     * Each click handler forwards to the matching DeviceInfoListener method and does nothing
     * without a listener.
     */
    public void onCallClicked(View v) {
        if (listener != null) listener.onCallClicked();
    }

    /**
     * On if any of the three block states equals "OnWithEngineLocked" or the engine block is "On".
     * For example, an immobilizer at OnWithEngineLocked alone is enough.
     */
    public String getIgnitionModeText() {
        String remoteStartState = deviceState.getGsmBlock();
        String ignitionState = deviceState.getAntihijack();
        String alarmSettingsLock = deviceState.getImmobilizer();
        String ignitionSignal = deviceState.getEngineBlock();

        if ("OnWithEngineLocked".equals(remoteStartState)
                || "OnWithEngineLocked".equals(ignitionState)
                || "OnWithEngineLocked".equals(alarmSettingsLock)
                || "On".equals(ignitionSignal)) {
            return getString(R.string.on);
        } else {
            return getString(R.string.off);
        }
    }

    public void onOpenClicked(View v) {
        if (listener != null) listener.onOpenClicked();
    }

    /**
     * The row shows when any one of the four inputs is known, even if getIgnitionModeText then
     * falls back to off.
     */
    public boolean hasIgnitionState() {
        String remoteStartState = deviceState.getGsmBlock();
        String ignitionState = deviceState.getAntihijack();
        String alarmSettingsLock = deviceState.getImmobilizer();
        String ignitionSignal = deviceState.getEngineBlock();

        return State.isKnown(remoteStartState)
                || State.isKnown(ignitionState)
                || State.isKnown(alarmSettingsLock)
                || State.isKnown(ignitionSignal);
    }

    public void onDetailsClicked(View v) {
        if (listener != null) listener.onDetailsClicked();
    }

    /**
     * Relies on isEngineStarted, which requires the ignition switch to equal "EngineStarted".
     */
    public String getEngineStartedText() {
        if (isEngineStarted()) {
            return getString(R.string.on);
        } else {
            return getString(R.string.off);
        }
    }

    public void onMapClicked(View v) {
        if (listener != null) listener.onMapClicked();
    }

    public boolean hasEngineStartState() {
        return State.isKnown(deviceState.getIgnitionSwitch());
    }

    /**
     * Full refresh, because almost every getter reads deviceState.
     */
    public void setDeviceState(DeviceState deviceState, Boolean percentMode) {
        this.deviceState = deviceState;
        this.percentMode = percentMode;
        notifyChange();
    }

    /**
     * Engine temperature with the unit label; for example, 85 gives "85", a space and the label,
     * or empty when unknown.
     */
    public String getSetTemperatureText() {
        Integer temp = deviceState.getEngineTemp();
        if (temp != null) {
            return temp + " " + getString(R.string.settings_temp);
        }
        return "";
    }

    /**
     * Refreshes only the pending binding, leaving the state-driven ones alone.
     */
    public void setPending(boolean pending) {
        this.pending = pending;
        // data binding property id of "pending"
        notifyPropertyChanged(164);
    }

    public boolean hasSetTemperature() {
        return deviceState.getEngineTemp() != null;
    }

    /**
     * Autolaunch operating time as a duration, guarded by hasFuel.
     */
    public String getFuelText() {
        return DurationFormatter.formatDuration(deviceState.getAutolaunchOperatingTime());
    }

    public boolean hasFuel() {
        return deviceState.getAutolaunchOperatingTime() != null;
    }

    /**
     * Heater remaining time as a duration, guarded by hasTank.
     */
    public String getTankText() {
        return DurationFormatter.formatDuration(deviceState.getHeaterRemainingTime());
    }

    public boolean hasTank() {
        return deviceState.getHeaterRemainingTime() != null;
    }

    /**
     * On only when autolaunch equals "EnabledStarted".
     */
    public String getRemoteStartText() {
        if (isRemoteStartEnabled()) {
            return getString(R.string.on);
        } else {
            return getString(R.string.off);
        }
    }

    public boolean hasRemoteStartState() {
        return State.isKnown(deviceState.getAutolaunch());
    }

    public boolean isRightDoorOpen() {
        return "Open".equals(deviceState.getRearRightDoor());
    }

    /**
     * Fuel text formatted by DeviceState with the litre label and the stored percentMode.
     */
    public String getLitreText() {
        return deviceState.formatFuelLevel(getString(R.string.lit), percentMode);
    }

    /**
     * Visible only with a level and units of Litre or Percent, so a level without units hides the
     * row.
     */
    public boolean hasFuelUnits() {
        Integer dl = deviceState.getFuelLevel();
        String units = deviceState.getFuelLevelDim();
        return dl != null && ("Litre".equals(units) || "Percent".equals(units));
    }

    /**
     * Buckets the level: 0 to 2 is low, 3 or 4 is medium and 5 is high. Any other value, such as
     * 7, gives an empty string.
     */
    public String getFanLevelText() {
        Integer level = deviceState.getGsmLevel();
        if (level != null) {
            if (level == 0 || level == 1 || level == 2) {
                return getString(R.string.low);
            } else if (level == 3 || level == 4) {
                return getString(R.string.medium);
            } else if (level == 5) {
                return getString(R.string.high);
            }
        }
        return "";
    }

    public boolean hasFanLevel() {
        return deviceState.getGsmLevel() != null;
    }

    /**
     * Both SafeGuardOn and SafeGuardOnWithEngine render as on; every other guard value renders as
     * off.
     */
    public String getSafeGuardText() {
        String state = deviceState.getGuard();
        if ("SafeGuardOn".equals(state) || "SafeGuardOnWithEngine".equals(state)) {
            return getString(R.string.on);
        } else {
            return getString(R.string.off);
        }
    }

    /**
     * Checks null and "Unknown" directly rather than through State.isKnown.
     */
    public boolean hasSafeGuardState() {
        String state = deviceState.getGuard();
        return state != null && !"Unknown".equals(state);
    }

    /**
     * Heater operating time as a duration, guarded by hasBatteryLevel.
     */
    public String getBatteryLevelText() {
        return DurationFormatter.formatDuration(deviceState.getHeaterOperatingTime());
    }

    public boolean hasBatteryLevel() {
        return deviceState.getHeaterOperatingTime() != null;
    }

    /**
     * Fan stop minutes as a duration, paired with hasSecondaryTemp.
     */
    public String getSecondaryTempText() {
        return DurationFormatter.formatDuration(deviceState.getFanStopMinutes());
    }

    public boolean hasSecondaryTemp() {
        return deviceState.getFanStopMinutes() != null;
    }

    /**
     * On when the fan state equals "EnabledStarted"; hasCentralLockState reads the same fan field.
     */
    public String getCentralLockText() {
        if (isCentralLockEnabled()) {
            return getString(R.string.on);
        } else {
            return getString(R.string.off);
        }
    }

    public boolean hasCentralLockState() {
        return State.isKnown(deviceState.getFan());
    }

    public boolean isBonnetOpen() {
        String hoodState = deviceState.getHood();
        return "Open".equals(hoodState);
    }

    /**
     * The driver's door, which the car picture shows as its front-left door.
     */
    public boolean isDriverDoorOpen() {
        return deviceState.isDriverDoorOpen();
    }

    /**
     * Inside temperature with the unit label, or empty when unknown.
     */
    public String getCabinTempText() {
        Integer temp = deviceState.getInsideTemp();
        if (temp != null) {
            return temp + " " + getString(R.string.settings_temp);
        }
        return "";
    }

    public boolean hasCabinTemp() {
        return deviceState.getInsideTemp() != null;
    }

    public boolean isEngineStarted() {
        String engineState = deviceState.getIgnitionSwitch();
        return "EngineStarted".equals(engineState);
    }

    public boolean isRemoteStartEnabled() {
        String remoteStartState = deviceState.getAutolaunch();
        return "EnabledStarted".equals(remoteStartState);
    }

    public boolean isCentralLockEnabled() {
        String centralLockState = deviceState.getFan();
        return "EnabledStarted".equals(centralLockState);
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * For example, 12.0 gives "12.0", a space and the volts label, since a Double prints its
     * decimal form; null gives empty.
     */
    public String getVoltageText() {
        Double volts = deviceState.getAccumVoltage();
        if (volts != null) {
            return volts + " " + getString(R.string.volts);
        }
        return "";
    }

    /**
     * Outside temperature with the unit label, or empty when unknown.
     */
    public String getExternalTempText() {
        Integer temp = deviceState.getOutsideTemp();
        if (temp != null) {
            return temp + " " + getString(R.string.settings_temp);
        }
        return "";
    }

    public boolean hasVoltage() {
        return deviceState.getAccumVoltage() != null;
    }

    public boolean hasExternalTemp() {
        return deviceState.getOutsideTemp() != null;
    }

    /**
     * Tri-state like getReadyText: On, Off, or empty for anything else.
     */
    public String getHandbrakeText() {
        String handbrakeState = deviceState.getParkingBrake();
        if ("On".equals(handbrakeState)) {
            return getString(R.string.on);
        } else if ("Off".equals(handbrakeState)) {
            return getString(R.string.off);
        } else {
            return "";
        }
    }

    public boolean hasHandbrakeState() {
        return State.isKnown(deviceState.getParkingBrake());
    }

    /**
     * True when either parking search or the alarm base guard is "On".
     */
    public boolean isIgnitionOn() {
        String parkingSearch = deviceState.getParkingSearch();
        String alarmBaseGuard = deviceState.getAlarmBaseGuard();

        return "On".equals(parkingSearch) || "On".equals(alarmBaseGuard);
    }

    public boolean isAlarmArmed() {
        return deviceState.isSafeGuardOn();
    }

    /**
     * Text from the alarm base guard: On, Off or empty; hasIgnitionSignal decides visibility.
     */
    public String getIgnitionText() {
        String ignitionState = deviceState.getAlarmBaseGuard();
        if ("On".equals(ignitionState)) {
            return getString(R.string.on);
        } else if ("Off".equals(ignitionState)) {
            return getString(R.string.off);
        } else {
            return "";
        }
    }

    public boolean isPassengerDoorOpen() {
        String doorState = deviceState.getFrontPassDoor();
        return "Open".equals(doorState);
    }

    public boolean hasIgnitionSignal() {
        return State.isKnown(deviceState.getAlarmBaseGuard());
    }

    /**
     * Reads the rear-left door.
     */
    public boolean isRearDoorOpen() {
        return "Open".equals(deviceState.getRearLeftDoor());
    }

    /**
     * Fan start minutes through DurationFormatter, guarded by hasPressure.
     */
    public String getPressureText() {
        return DurationFormatter.formatDuration(deviceState.getFanStartMinutes());
    }

    /**
     * Rpm with its unit label, or empty when null; isRpmAvailable decides visibility.
     */
    public String getRpmText() {
        Integer rpm = deviceState.getRpm();
        if (rpm != null) {
            return rpm + " " + getString(R.string.rpm);
        }
        return "";
    }
}
