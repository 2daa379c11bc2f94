/*
 * Exposes a NewDevice's name field as the serial for a two-way bound input, together with an
 * editing flag. The device starts null, so setDevice must be called before getSerial or setSerial.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

public class NewDeviceSerialViewModel extends BindingBase {
	private NewDevice device;
	private boolean editing;

	public NewDevice getDevice() {
		return device;
	}

	public boolean isEditing() {
		return editing;
	}

	public String getSerial() {
		return device.getName();
	}

	public void setDevice(NewDevice device) {
		this.device = device;
		notifyChange();
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
		notifyPropertyChanged(176);
	}

	/**
	 * The write happens only on a change, so a binding that echoes the same text does not cause a
	 * repeat notifyChange.
	 */
	public void setSerial(String serial) {
		if (!valuesEqual(device.getName(), serial)) {
			device.setName(serial);
			notifyChange();
		}
	}
}
