package app.telematics.repository;

import android.content.SharedPreferences;

import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * Per-device values kept on the phone: the SMS access code, the device phone and which of a
 * dual-SIM device's numbers is in use. The code entered when a device is registered by SMS is kept
 * until the device with that phone arrives, and then becomes its access code.
 */
public class DeviceAccessRepository {
    private static final String KEY_PENDING_PHONE = "registration_phone";
    private static final String KEY_PENDING_CODE = "registration_code";

    private final SessionStore tracker;

    public DeviceAccessRepository(SessionStore tracker) {
        this.tracker = tracker;
    }

    private SharedPreferences getPreferences() {
        return tracker.getPreferences();
    }

    private static String key(Object deviceId, String name) {
        return "device_" + deviceId + "_" + name;
    }

    private static String digits(String phone) {
        return phone != null ? phone.replaceAll("\\D", "") : "";
    }

    public void saveRegistrationData(String phone, String code) {
        getPreferences().edit()
                .putString(KEY_PENDING_PHONE, phone)
                .putString(KEY_PENDING_CODE, code)
                .apply();
    }

    public void storeDevice(Device device) {
        Long id = device.getDeviceId();
        String phone = device.getPhone();
        if (id == null || phone == null || phone.isEmpty()) {
            return;
        }
        String sim2 = device.getSim2();
        SharedPreferences.Editor editor = getPreferences().edit()
                .putString(key(id, "phone"), phone)
                .putBoolean(key(id, "sim1"), sim2 == null || !digits(sim2).equals(digits(phone)));
        String pendingPhone = getPreferences().getString(KEY_PENDING_PHONE, null);
        if (pendingPhone != null && digits(pendingPhone).equals(digits(phone))) {
            String code = getPreferences().getString(KEY_PENDING_CODE, null);
            editor.putString(key(id, "access_code"), code)
                    .remove(KEY_PENDING_PHONE)
                    .remove(KEY_PENDING_CODE);
        }
        editor.apply();
    }

    public String getAccessCode(long deviceId) {
        return getPreferences().getString(key(deviceId, "access_code"), null);
    }

    public void setDeviceAccessCode(Long deviceId, String code) {
        getPreferences().edit().putString(key(deviceId, "access_code"), code).apply();
    }

    /**
     * The new code of the current device.
     */
    public void saveAccessCode(String code) {
        setDeviceAccessCode(tracker.getCurrentDeviceId(), code);
    }

    /**
     * The SMS access code: without one the device cannot be reached in SMS mode.
     */
    public String getTransferSetting(Long deviceId) {
        return getAccessCode(deviceId);
    }

    public String getStoredPhone(Long deviceId) {
        return getPreferences().getString(key(deviceId, "phone"), null);
    }

    public boolean isSim1Active(Long deviceId) {
        return getPreferences().getBoolean(key(deviceId, "sim1"), true);
    }
}
