package app.core.domain.api.telematics;

import java.util.HashSet;
import java.util.Set;

import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Reads device states for two settings the user should fix: the factory access code still in use,
 * and no phone set for notifications. Each is reported once per device when it shows up, and again
 * when it is fixed.
 */
public class DeviceStateManager {
    public interface Listener {
        void onDefaultAccessCode(Long deviceId);

        void onAccessCodeChanged(Long deviceId);

        void onNotificationPhoneNotDefined(Long deviceId);

        void onNotificationPhoneDefined(Long deviceId);
    }

    private final Set<Long> defaultAccessCode = new HashSet<>();
    private final Set<Long> noNotificationPhone = new HashSet<>();
    private Listener listener;

    public void start(Listener listener) {
        this.listener = listener;
    }

    public void stop() {
        listener = null;
    }

    private static boolean isEmpty(String phone) {
        return phone == null || phone.isEmpty();
    }

    public synchronized void handleState(GetStateResponse state) {
        DeviceState deviceState = state != null ? state.getDeviceState() : null;
        if (listener == null || deviceState == null) {
            return;
        }
        Long deviceId = state.getDeviceId();
        Boolean defaultCode = deviceState.getDefaultAccessCode();
        if (Boolean.TRUE.equals(defaultCode) && defaultAccessCode.add(deviceId)) {
            listener.onDefaultAccessCode(deviceId);
        } else if (Boolean.FALSE.equals(defaultCode) && defaultAccessCode.remove(deviceId)) {
            listener.onAccessCodeChanged(deviceId);
        }
        String[] phones = {deviceState.getUser1Phone(), deviceState.getUser2Phone(),
                deviceState.getUser3Phone()};
        if (phones[0] == null && phones[1] == null && phones[2] == null) {
            // A state without the phones says nothing about them
            return;
        }
        boolean noPhone = isEmpty(phones[0]) && isEmpty(phones[1]) && isEmpty(phones[2]);
        if (noPhone && noNotificationPhone.add(deviceId)) {
            listener.onNotificationPhoneNotDefined(deviceId);
        } else if (!noPhone && noNotificationPhone.remove(deviceId)) {
            listener.onNotificationPhoneDefined(deviceId);
        }
    }
}
