/*
 * Single-method callback handing over one loaded Device; it has no error method.
 */
package app.telematics.repository;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public interface DeviceCallback {
    void onDeviceLoaded(Device device);
}
