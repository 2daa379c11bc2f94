package ru.dranovik.prizrak.screens.device.control;

import android.view.View;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.device.dialog.ConfirmDialog;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * Control screen state. In SMS mode, readings show "-" and the engine, heater and search buttons
 * ask for direction through a confirm dialog.
 */
public class DeviceControlPresenter extends BindingBase {
    private Boolean percentMode;
    private DeviceControlListener listener;
    /**
     * Non-null defaults let getters run before setDevice or setDeviceState is called.
     */
    private DeviceState deviceState = new DeviceState();
    private boolean pendingAction;
    private Device device = new Device();
    private boolean smsMode;

    public DeviceControlPresenter(DeviceControlListener listener) {
        this.listener = listener;
    }

    /**
     * Dialog callback: yes starts the engine and no stops it. listener isn't checked here because
     * this is reached only from handlers that checked it.
     */
    private void sendEngineCommand(boolean on) {
        if (on) {
            listener.startEngine();
        } else {
            listener.stopEngine();
        }
    }

    private void sendHeaterCommand(boolean on) {
        if (on) {
            listener.heaterOn();
        } else {
            listener.heaterOff();
        }
    }

    private void sendSearchCommand(boolean on) {
        if (on) {
            listener.searchOn();
        } else {
            listener.searchOff();
        }
    }

    /**
     * Handles a null device, which setDevice allows.
     */
    public boolean hasDeviceId() {
        return device != null && device.getDeviceId() != null && !device.getDeviceId().isEmpty();
    }

    public boolean isAlarmOn() {
        return deviceState.isAlarmOn();
    }

    public boolean isEngineLocked() {
        return deviceState.isEngineStarted();
    }

    /**
     * SMS mode returns "-" first. Otherwise the result is null, not "", when there is no reading.
     * For example, 90 gives "90 °C", a newline, then the engine label.
     */
    public String getEngineTempText() {
        if (smsMode) {
            return "-";
        }

        Integer temp = deviceState.getEngineTemperature();
        if (temp == null) {
            return null;
        } else {
            return temp + " \u00b0C\n" + getString(R.string.engine);
        }
    }

    public boolean hasCentralLockStatus() {
        return deviceState.hasCentralLock();
    }

    public String getFuelLevelText() {
        if (smsMode) {
            return "-";
        }

        return deviceState.formatFuel(getString(R.string.lit), percentMode);
    }

    public boolean hasRpm() {
        return deviceState.hasRpm();
    }

    public boolean isPowerSaving() {
        return deviceState.isPowerSaving();
    }

    public boolean isSecondToggleOn() {
        return deviceState.isArmed();
    }

    public boolean hasTechSupport() {
        return deviceState.hasTechSupport();
    }

    public boolean isHeaterOn() {
        return deviceState.isHeaterOn();
    }

    public boolean isLocatorOn() {
        return deviceState.isLocatorOn();
    }

    /**
     * Same rules as getEngineTempText, with the salon label on the second line.
     */
    public String getSalonTempText() {
        if (smsMode) {
            return "-";
        }

        Integer temp = deviceState.getCabinTemperature();
        if (temp == null) {
            return null;
        } else {
            return temp + " \u00b0C\n" + getString(R.string.salon);
        }
    }

    public boolean isVentilationOn() {
        return deviceState.isVentilationOn();
    }

    public boolean isSearchActive() {
        return deviceState.isSearchActive();
    }

    public boolean isWindowOpen() {
        return deviceState.isWindowOpen();
    }

    public boolean isExtraOptionOn() {
        return deviceState.isExtraOptionOn();
    }

    public boolean isSafeGuardActive() {
        return deviceState.isSafeGuardActive();
    }

    public boolean isBatteryLow() {
        return deviceState.isBatteryLow();
    }

    public boolean isPendingAction() {
        return pendingAction;
    }

    public boolean isSmsMode() {
        return smsMode;
    }

    public boolean hasSeatbeltState() {
        return deviceState.hasSeatbelt();
    }

    public boolean isSeatbeltOpen() {
        return deviceState.isSeatbeltOpen();
    }

    public boolean isSeatHeated() {
        return deviceState.isSeatHeated();
    }

    public void onSettingsClicked(View v) {
        if (listener != null) listener.showSettings();
    }

    /**
     * In SMS mode the user chooses the direction, whatever the current state. Otherwise the engine
     * command toggles from isEngineLocked.
     */
    public void onEngineStartClicked(View v) {
        if (listener != null) {
            if (smsMode) {
                ConfirmDialog.show(v.getContext(), R.string.dialog_start_engine_start_stop,
                        R.string.dialog_start_engine_start, R.string.dialog_start_engine_stop,
                        this::sendEngineCommand);
            } else {
                if (isEngineLocked()) {
                    listener.stopEngine();
                } else {
                    listener.startEngine();
                }
            }
        }
    }

    public void onLockClicked(View v) {
        // Locking is skipped while isEngineLocked is true.
        if (listener != null && !isEngineLocked()) listener.lockVehicle();
    }

    public void onLocateClicked(View v) {
        if (listener != null) listener.locateVehicle();
    }

    public void onRefreshClicked(View v) {
        if (listener != null) listener.refresh();
    }

    public void onResetAlarmClicked(View v) {
        if (listener != null) listener.resetAlarm();
    }

    /**
     * Same pattern as onEngineStartClicked: a dialog in SMS mode, otherwise a toggle from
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

    public void onUnlockClicked(View v) {
        if (listener != null) listener.unlockVehicle();
    }

    /**
     * Same pattern: a dialog in SMS mode, otherwise a toggle from isSearchActive.
     */
    public void onSearchClicked(View v) {
        if (listener != null) {
            if (smsMode) {
                ConfirmDialog.show(v.getContext(), R.string.dialog_search_start_stop,
                        R.string.command_on, R.string.command_off, this::sendSearchCommand);
            } else {
                if (isSearchActive()) {
                    listener.searchOff();
                } else {
                    listener.searchOn();
                }
            }
        }
    }

    public void onSafeGuardClicked(View v) {
        if (listener != null) {
            if (isEngineRunning()) {
                listener.enableSafeGuard();
            } else {
                listener.disableSafeGuard();
            }
        }
    }

    public void onVentilationClicked(View v) {
        if (listener != null) {
            if (isSeatHeated()) {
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
     * A null value is accepted; hasDeviceId checks for it.
     */
    public void setDevice(Device newValue) {
        device = newValue;
        notifyChange();
    }

    /**
     * Same order as the temperature texts: "-" in SMS mode, then null when there is no reading.
     */
    public String getVoltageText() {
        if (smsMode) {
            return "-";
        }

        Double volts = deviceState.getVoltage();
        if (volts == null) {
            return null;
        } else {
            return volts + " \u0412";
        }
    }

    public void setDeviceState(DeviceState deviceState, Boolean percentMode) {
        this.deviceState = deviceState;
        this.percentMode = percentMode;
        notifyChange();
    }

    public boolean hasEngineSensor() {
        return deviceState.hasEngineSensor();
    }

    /**
     * Sends no change notification, so bindings see the new value only after the next notify.
     */
    public void setPendingAction(boolean pendingAction) {
        this.pendingAction = pendingAction;
    }

    public void setSmsMode(boolean smsMode) {
        // Notifies only on an actual change, so repeated calls with the same value refresh
        // nothing.
        if (smsMode != this.smsMode) {
            this.smsMode = smsMode;
            notifyChange();
        }
    }

    public boolean hasDeviceMatch() {
        return deviceState.matchesDevice(device);
    }

    public boolean isEngineRunning() {
        return deviceState.isEngineRunning();
    }

    public boolean isLightsAvailable() {
        return deviceState.hasLights() && deviceState.isLightsSupported();
    }

    public String getBalanceText() {
        // SMS mode shows a fixed label instead of the balance. The four currency labels go to
        // formatBalance in this order.
        if (smsMode) {
            return getString(R.string.main_sms_mode);
        } else {
            return deviceState.formatBalance(
                    getString(R.string.currency_dollars),
                    getString(R.string.currency_hryvnia),
                    getString(R.string.currency_roubles),
                    getString(R.string.currency_euro_cents));
        }
    }
}
