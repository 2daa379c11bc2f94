/*
 * Exposes vehicle state to data binding and turns button clicks into DeviceControlListener
 * commands. setDeviceState and setDevice replace the data and call notifyChange, so every bound
 * getter is read again. When smsMode is set, the four value-text getters return a dash. In that
 * mode the engine, heater and search buttons open a ConfirmDialog, whose answer goes through the
 * private send*Command helpers. Without it, those buttons toggle from the current state. Every
 * click handler does nothing while the listener is null.
 */
package ru.dranovik.prizrak.screens.device.control;

import android.view.View;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.device.dialog.ConfirmDialog;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class DeviceControlPresenter extends BindingBase {
    /**
     * Passed unchanged to formatFuelLevel in getAddressText and set only together with
     * deviceState.
     */
    private Boolean percentMode;
    private DeviceControlListener listener;
    /**
     * Starts as an empty DeviceState, so bound getters can be evaluated before the first
     * setDeviceState call.
     */
    private DeviceState deviceState = new DeviceState();
    /**
     * Read by isValueTextVisible; setPendingAction stores it without notifying bindings, so the
     * view shows it on the next full refresh.
     */
    private boolean pendingAction;
    /**
     * Read by isCallEnabled and isSensorsEnabled; setDevice may replace it with null.
     */
    private Device device = new Device();
    /**
     * Switches the value texts to placeholders and the engine, heater and search clicks to a
     * confirmation dialog; changed only through setSmsMode.
     */
    private boolean smsMode;

    public DeviceControlPresenter(DeviceControlListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the SMS-mode engine dialog: the positive button passes true and starts the
     * engine, and the negative passes false and stops it.
     */
    private void sendEngineCommand(boolean on) {
        if (on) {
            listener.startEngine();
        } else {
            listener.stopEngine();
        }
    }

    /**
     * Dialog callback for the heater, with the same true-on, false-off mapping as
     * sendEngineCommand.
     */
    private void sendHeaterCommand(boolean on) {
        if (on) {
            listener.heaterOn();
        } else {
            listener.heaterOff();
        }
    }

    /**
     * Dialog callback for search: true maps to searchOn and false to searchOff.
     */
    private void sendSearchCommand(boolean on) {
        if (on) {
            listener.searchOn();
        } else {
            listener.searchOff();
        }
    }

    /**
     * True only for a non-null device with a non-null, non-empty phone.
     */
    public boolean isCallEnabled() {
        return device != null && device.getPhone() != null && !device.getPhone().isEmpty();
    }

    public boolean isAlarm() {
        return deviceState.isAlarmOn();
    }

    public boolean isEngineOn() {
        return deviceState.isEngineOrAutolaunchStarted();
    }

    /**
     * Builds the engine temperature text. For example, 90 gives "90", a unit suffix, a line break
     * and the engine label. A null temperature yields null, and SMS mode yields a dash.
     */
    public String getTimeText() {
        if (smsMode) {
            return "-";
        }

        Integer temp = deviceState.getEngineTemp();
        if (temp == null) {
            return null;
        } else {
            return temp + " \u00b0C\n" + getString(R.string.engine);
        }
    }

    public boolean isGuardEnabled() {
        return deviceState.isGuardActive();
    }

    /**
     * Fuel level text, formatted by DeviceState with the litre label and percentMode; a dash in
     * SMS mode.
     */
    public String getAddressText() {
        if (smsMode) {
            return "-";
        }

        return deviceState.formatFuelLevel(getString(R.string.lit), percentMode);
    }

    public boolean isSearchEnabled() {
        return deviceState.isParkingSearchActive();
    }

    public boolean isDoorFrontLeftOpen() {
        return deviceState.isDriverDoorOpen();
    }

    public boolean isGuardOn() {
        return deviceState.isSafeGuardOn();
    }

    public boolean isHeaterEnabled() {
        return deviceState.isHeaterAvailable();
    }

    public boolean isHeaterOn() {
        return deviceState.isHeaterEnabledStarted();
    }

    public boolean isGsmBlockOn() {
        return deviceState.isGuardingActive();
    }

    /**
     * Same shape as getTimeText, but uses the inside temperature and the salon label.
     */
    public String getDistanceText() {
        if (smsMode) {
            return "-";
        }

        Integer temp = deviceState.getInsideTemp();
        if (temp == null) {
            return null;
        } else {
            return temp + " \u00b0C\n" + getString(R.string.salon);
        }
    }

    public boolean isDoorFrontRightOpen() {
        return deviceState.isFrontPassDoorOpen();
    }

    public boolean isSearchOn() {
        return deviceState.isParkingSearchOn();
    }

    public boolean isHoodOpen() {
        return deviceState.isHoodOpen();
    }

    public boolean isDoorBackLeftOpen() {
        return deviceState.isRearLeftDoorOpen();
    }

    public boolean isPreheatingOn() {
        return deviceState.isPreheatModeActive();
    }

    public boolean isDoorBackRightOpen() {
        return deviceState.isRearRightDoorOpen();
    }

    /**
     * Mirrors pendingAction, which bindings pick up only on the next notifyChange.
     */
    public boolean isValueTextVisible() {
        return pendingAction;
    }

    public boolean isSmsMode() {
        return smsMode;
    }

    public boolean isValetEnabled() {
        return deviceState.isValetActive();
    }

    public boolean isBackDoorOpen() {
        return deviceState.isTrunkOpen();
    }

    public boolean isValetOn() {
        return deviceState.isValetOn();
    }

    public void onCallClicked(View v) {
        if (listener != null) listener.showSettings();
    }

    /**
     * In SMS mode the user chooses the direction, whatever the current state. Otherwise the engine
     * command toggles from isEngineOn.
     */
    public void onEngineClicked(View v) {
        if (listener != null) {
            if (smsMode) {
                ConfirmDialog.show(v.getContext(), R.string.dialog_start_engine_start_stop,
                        R.string.dialog_start_engine_start, R.string.dialog_start_engine_stop,
                        this::sendEngineCommand);
            } else {
                // A running engine, or a started autolaunch as isEngineOn reports it, gets
                // stopEngine; otherwise startEngine.
                if (isEngineOn()) {
                    listener.stopEngine();
                } else {
                    listener.startEngine();
                }
            }
        }
    }

    public void onGsmBlockClicked(View v) {
        // Locking is skipped while isEngineOn is true.
        if (listener != null && !isEngineOn()) listener.lockVehicle();
    }

    /**
     * Guard on and off have separate buttons, so neither handler checks state or asks for
     * confirmation.
     */
    public void onGuardOnClicked(View v) {
        if (listener != null) listener.enableSafeGuard();
    }

    public void onGuardOffClicked(View v) {
        if (listener != null) listener.disableSafeGuard();
    }

    /**
     * Sent directly even in SMS mode, with no dialog.
     */
    public void onEngineWithPreheaterClicked(View v) {
        if (listener != null) listener.startEngineWithPreheater();
    }

    /**
     * Same pattern as onEngineClicked: a dialog in SMS mode, otherwise a toggle from
     * isHeaterOn.
     */
    public void onHeaterClicked(View v) {
        if (listener != null) {
            if (smsMode) {
                ConfirmDialog.show(v.getContext(), R.string.dialog_heater_start_stop,
                        R.string.command_on, R.string.command_off, this::sendHeaterCommand);
            } else {
                if (isHeaterOn()) {
                    listener.heaterOff();
                } else {
                    listener.heaterOn();
                }
            }
        }
    }

    /**
     * Unlocks without the engine check that onGsmBlockClicked applies to locking.
     */
    public void onExtraClicked(View v) {
        if (listener != null) listener.unlockVehicle();
    }

    /**
     * Same pattern: a dialog in SMS mode, otherwise a toggle from isSearchOn.
     */
    public void onSearchClicked(View v) {
        if (listener != null) {
            if (smsMode) {
                ConfirmDialog.show(v.getContext(), R.string.dialog_search_start_stop,
                        R.string.command_on, R.string.command_off, this::sendSearchCommand);
            } else {
                if (isSearchOn()) {
                    listener.searchOff();
                } else {
                    listener.searchOn();
                }
            }
        }
    }

    /**
     * No SMS-mode dialog here; it always toggles from isSensorsOn.
     */
    public void onSensorsClicked(View v) {
        if (listener != null) {
            if (isSensorsOn()) {
                listener.sensorsOff();
            } else {
                listener.sensorsOn();
            }
        }
    }

    /**
     * Toggles from isValetOn: when valet is on it sends ventilationOn, otherwise ventilationOff,
     * with no SMS-mode dialog.
     */
    public void onValetClicked(View v) {
        if (listener != null) {
            if (isValetOn()) {
                listener.ventilationOn();
            } else {
                listener.ventilationOff();
            }
        }
    }

    public void onEngineChanged(boolean engine) {
        // data binding property id; the argument is not used
        notifyPropertyChanged(58);
    }

    /**
     * A null value is accepted; isCallEnabled checks for it.
     */
    public void setDevice(Device newValue) {
        device = newValue;
        // A full refresh is needed because isCallEnabled and isSensorsEnabled both read device.
        notifyChange();
    }

    /**
     * Battery voltage from getAccumVoltage plus a unit suffix; for example, 12.0 prints as "12.0"
     * because a Double is concatenated. Null stays null, and SMS mode gives a dash.
     */
    public String getSpeedText() {
        if (smsMode) {
            return "-";
        }

        Double volts = deviceState.getAccumVoltage();
        if (volts == null) {
            return null;
        } else {
            return volts + " \u0412";
        }
    }

    /**
     * Replaces state and fuel mode together and refreshes every binding, since most getters read
     * deviceState.
     */
    public void setDeviceState(DeviceState deviceState, Boolean percentMode) {
        this.deviceState = deviceState;
        this.percentMode = percentMode;
        notifyChange();
    }

    public boolean isEngineEnabled() {
        return deviceState.isAutolaunchAvailable();
    }

    public void setPendingAction(boolean pendingAction) {
        this.pendingAction = pendingAction;
    }

    public void setSmsMode(boolean smsMode) {
        // Notifies only on a real change, so repeated calls with the same mode cause no rebinding.
        if (smsMode != this.smsMode) {
            this.smsMode = smsMode;
            notifyChange();
        }
    }

    /**
     * Depends on both the state and the device, so either setter's refresh updates it.
     */
    public boolean isSensorsEnabled() {
        return deviceState.isAllSensorsControlEnabled(device);
    }

    public boolean isSensorsOn() {
        return deviceState.isAllSensorsOn();
    }

    /**
     * A preheated start needs both autolaunch and heater to be available.
     */
    public boolean isPreheatingEnabled() {
        return deviceState.isAutolaunchAvailable() && deviceState.isHeaterAvailable();
    }

    /**
     * In SMS mode this shows the SMS-mode label; otherwise DeviceState chooses among the four
     * currency labels to format the balance.
     */
    public String getStatusText() {
        if (smsMode) {
            return getString(R.string.main_sms_mode);
        } else {
            return deviceState.formatBalanceByMode(
                    getString(R.string.currency_dollars),
                    getString(R.string.currency_hryvnia),
                    getString(R.string.currency_roubles),
                    getString(R.string.currency_euro_cents));
        }
    }
}
