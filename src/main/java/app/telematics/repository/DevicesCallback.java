/*
 * Delivers result and reason strings with two lists, devices and registrations, or an error.
 */
package app.telematics.repository;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public interface DevicesCallback {
    void onDevicesLoaded(String result, String reason, List<Device> devices, List<Device> registrations);
    void onError();
}
