/*
 * Holds the device and its state for the commands screen. Each setter stores its value and then
 * calls notifyChange from BindingBase. Both getters return null until the matching setter has run.
 */
package ru.dranovik.prizrak.screens.main.device.commands.model;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class CommandsViewModel extends BindingBase {
    private Device device;
    private DeviceState state;

    public Device getDevice() {
        return device;
    }

    public DeviceState getState() {
        return state;
    }

    public void setDevice(Device device) {
        this.device = device;
        notifyChange();
    }

    public void setState(DeviceState state) {
        this.state = state;
        notifyChange();
    }
}
