/*
 * Callback given to device rows; it receives the Device of the row that was clicked.
 */
package ru.dranovik.prizrak.screens.devices.adapter;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public interface DeviceClickListener {
	void onDeviceClick(Device device);
}
