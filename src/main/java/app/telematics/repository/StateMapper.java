package app.telematics.repository;

import android.content.SharedPreferences;

import lib.app.core.util.SessionStore;

/**
 * Per-device choice of showing the fuel level in percent. Null when the user has not chosen, and
 * the device's own unit is shown.
 */
public class StateMapper {
    private final SessionStore tracker;

    public StateMapper(SessionStore tracker) {
        this.tracker = tracker;
    }

    private static String key(Long deviceId) {
        return "device_" + deviceId + "_fuel_percent";
    }

    public Boolean map(Long deviceId) {
        String key = key(deviceId);
        SharedPreferences preferences = tracker.getPreferences();
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }

    public Boolean toTankSize(Long deviceId) {
        return map(deviceId);
    }

    public void saveTankSize(Long deviceId, boolean percentMode) {
        tracker.getPreferences().edit().putBoolean(key(deviceId), percentMode).apply();
    }
}
