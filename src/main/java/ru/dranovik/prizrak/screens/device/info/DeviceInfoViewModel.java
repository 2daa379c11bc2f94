package ru.dranovik.prizrak.screens.device.info;

import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Versions;

/**
 * Binds device details. Every has* check treats a missing Device, missing Versions, null field or
 * empty string the same way: absent.
 */
public class DeviceInfoViewModel extends BindingBase {
    public ObservableField<Device> device = new ObservableField<>();
    public ObservableField<Versions> versions = new ObservableField<>();

    /**
     * Only null and "" count as missing. Whitespace-only text still counts as present.
     */
    private boolean hasText(String value) {
        return value != null && !"".equals(value);
    }

    /**
     * Only the app and hardware versions count here. Software, boot and the other versions don't
     * affect this result.
     */
    public boolean hasAnyVersionInfo() {
        return hasAppVersion() || hasHardwareVersion();
    }

    public boolean hasHardwareVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getHardwareVersion());
    }

    public boolean hasSoftwareVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getSoftwareVersion());
    }

    public boolean hasBootVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getBootVersion());
    }

    public boolean hasDeviceSerial() {
        Device d = device.get();
        return d != null && hasText(d.getSerialNo());
    }

    public boolean hasDeviceModel() {
        Device d = device.get();
        return d != null && hasText(d.getModel());
    }

    public boolean hasGsmVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getGsmVersion());
    }

    public boolean hasGpsVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getGpsVersion());
    }

    /**
     * When d is null, versions keeps its previous value. The version checks then still read
     * whatever was last set.
     */
    public void setDevice(Device d) {
        device.set(d);

        if (d != null) {
            versions.set(d.getVersions());
        }

        // Refreshes every binding at once, since any has* result can change with a new device.
        notifyChange();
    }

    public boolean hasMainVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getMainVersion());
    }

    public boolean hasDeviceIdentity() {
        return hasDeviceSerial() || hasDeviceModel() || hasSoftwareVersion();
    }

    public boolean hasProtocolVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getProtocolVersion());
    }

    public boolean hasAnyExtraVersion() {
        return hasProtocolVersion() || hasCoreVersion() || hasBootVersion();
    }

    public boolean hasCoreVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getCoreVersion());
    }

    public boolean hasAppVersion() {
        Versions v = versions.get();
        return v != null && hasText(v.getAppVersion());
    }
}
