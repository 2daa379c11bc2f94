/*
 * Keeps one DeviceConnection per device id, created the first time an id is used, and passes their
 * state changes to a single callback. Every change reaches onStateChanged, while onConnected or
 * onDisconnected fire only for the device chosen by setCurrentDeviceId. The set and bulk methods
 * drive each device's state machine, which calls back into notifyStateChanged through
 * stateListener.
 */
package ru.dranovik.prizrak.screens.main.main_activity.connection;

import java.util.HashMap;
import java.util.Map;

public class DevicesConnectionStateHolder {
    public interface DevicesConnectionListener {
        void onStateChanged(Long deviceId, ConnectionState state);
        void onConnected();
        void onDisconnected();
    }

    private DeviceConnection.StateListener stateListener =
            this::notifyStateChanged;
    private long currentDeviceId;
    private Map<Long, DeviceConnection> states = new HashMap<>();
    private DevicesConnectionListener callback;

    public DevicesConnectionStateHolder(DevicesConnectionListener callback) {
        timber.log.Timber.d("DevicesConnectionStateHolder init");
        this.callback = callback;
    }

    /**
     * Example: with current device 7, CONNECTED for 7 gives onStateChanged then onConnected, and
     * UNKNOWN or DISCONNECTED for 7 gives onDisconnected; any change for device 9 gives
     * onStateChanged only. The comparison unboxes deviceId to a long.
     */
    private void notifyStateChanged(Long deviceId, ConnectionState state) {
        timber.log.Timber.d("notifyListener deviceId=%d, state=%s", deviceId, state);
        if (callback != null) {
            callback.onStateChanged(deviceId, state);
            if (currentDeviceId == deviceId) {
                if (state == ConnectionState.CONNECTED) callback.onConnected();
                else callback.onDisconnected();
            }
            else timber.log.Timber.d("mCurrentDeviceId=%d skip notify", currentDeviceId);
        } else {
            timber.log.Timber.d("notifyListener mViewController is null");
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by callers act on this holder.
     */
    public Map<Long, DeviceConnection> getStates() {
        return states;
    }

    public void setCurrentDeviceId(long id) {
        timber.log.Timber.d("setCurrentDeviceId %d", id);
        // Choosing the same id again does nothing; because currentDeviceId starts at 0, a first
        // call with 0 sends no notification either.
        if (id != currentDeviceId) {
            currentDeviceId = id;
            DeviceConnection deviceConnection = states.get(id);
            if (deviceConnection == null) {
                timber.log.Timber.d("Unknown state for deviceId=%d", id);
                deviceConnection = new DeviceConnection(currentDeviceId, stateListener);
                states.put(currentDeviceId, deviceConnection);
            }
            // Reports the chosen device's present state at once, so a device not seen before
            // yields UNKNOWN and therefore onDisconnected.
            notifyStateChanged(currentDeviceId, deviceConnection.getState().toConnectionState());
        }
    }

    public void setDeviceConnected(Long deviceId) {
        timber.log.Timber.d("setDeviceConnected deviceId=%d", deviceId);
        DeviceConnection deviceConnection = states.get(deviceId);
        if (deviceConnection == null) {
            deviceConnection = new DeviceConnection(deviceId, stateListener);
            states.put(deviceId, deviceConnection);
        }
        deviceConnection.getState().onConnect();
    }

    public void setDeviceDisconnected(Long deviceId) {
        timber.log.Timber.d("setDeviceDisconnected deviceId=%d", deviceId);
        DeviceConnection deviceConnection = states.get(deviceId);
        if (deviceConnection == null) {
            deviceConnection = new DeviceConnection(deviceId, stateListener);
            states.put(deviceId, deviceConnection);
        }
        deviceConnection.getState().onDisconnect();
    }

    public void setDevicesDisconnected() {
        timber.log.Timber.d("setDevicesDisconnected");
        // Only devices already in the map are affected; Unknown and Connected ones become
        // Disconnected and notify, while Disconnected ones stay silent.
        for (DeviceConnection deviceState : states.values()) {
            deviceState.getState().onDisconnect();
        }
    }

    public void setNetworkUnavailable() {
        timber.log.Timber.d("setNetworkUnavailable");
        for (DeviceConnection deviceState : states.values()) {
            deviceState.getState().onNetworkUnavailable();
        }
    }
}
