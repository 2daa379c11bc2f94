/*
 * Backs a login step for a new device: it exposes the NewDevice's phone as a two-way bindable
 * value, plus an editing flag.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

/**
 * The device starts null, so getPhone and setPhone need setDevice called first.
 */
public class NewDeviceLoginViewModel extends BindingBase {
	private NewDevice device;
	private boolean editing;

	public NewDevice getDevice() {
		return device;
	}

	public boolean isEditing() {
		return editing;
	}

	public String getPhone() {
		return device.getPhone();
	}

	public void setDevice(NewDevice device) {
		this.device = device;
		notifyChange();
	}

	public void setEditing(boolean editing) {
		// Only one property notification is raised; the phone and the device are not refreshed.
		this.editing = editing;
		notifyPropertyChanged(176);
	}

	/**
	 * The write happens only on a real change, so a two-way binding that echoes the same text does
	 * not trigger another notifyChange.
	 */
	public void setPhone(String login) {
		if (!valuesEqual(device.getPhone(), login)) {
			device.setPhone(login);
			notifyChange();
		}
	}
}
