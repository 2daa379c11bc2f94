/*
 * Holds a NewDevice and an editing flag for a selection step. setDevice refreshes every bound
 * property, while setEditing raises a single property notification.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

public class NewDeviceSelectionViewModel extends BindingBase {
	private NewDevice device;
	private boolean editing;

	public NewDevice getDevice() {
		return device;
	}

	public boolean isEditing() {
		return editing;
	}

	public void setDevice(NewDevice device) {
		this.device = device;
		notifyChange();
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
		notifyPropertyChanged(176);
	}
}
