/*
 * Decides which device info sections and cards are visible through data binding. setDevice stores
 * the device, copies its versions into the second observable field and refreshes all bindings.
 * Each section is visible only when its field holds text, and each card is visible when any of its
 * sections is. Sections 4 and 8 read the device; every other section reads versions.
 */
package ru.dranovik.prizrak.screens.device.info;

import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Versions;

public class DeviceInfoViewModel extends BindingBase {
    public ObservableField<Device> device = new ObservableField<>();
    public ObservableField<Versions> versions = new ObservableField<>();

    /**
     * Null or empty counts as missing; whitespace-only text still counts as present.
     */
    private boolean hasText(String value) {
        return value != null && !"".equals(value);
    }

    /**
     * Only sections 5 and 6 count here. The other sections don't affect this result.
     */
    public boolean isCardSection4Visible() {
        return isSection5Visible() || isSection6Visible();
    }

    public boolean isSection6Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getSection6Version());
    }

    public boolean isSection9Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getSection9Version());
    }

    public boolean isSection3Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getSection3Version());
    }

    public boolean isSection4Visible() {
        Device d = device.get();
        return d != null && hasText(d.getSerialNo());
    }

    public boolean isSection8Visible() {
        Device d = device.get();
        return d != null && hasText(d.getModel());
    }

    public boolean isCardSection3Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getCardSection3Version());
    }

    public boolean isCardSection6Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getCardSection6Version());
    }

    public void setDevice(Device d) {
        device.set(d);

        // A null device leaves versions unchanged, so version-based sections keep their last
        // visibility while sections 4 and 8 hide.
        if (d != null) {
            versions.set(d.getVersions());
        }

        // Refreshes every binding at once, since any is*Visible result can change with a new device.
        notifyChange();
    }

    public boolean isCardSection7Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getCardSection7Version());
    }

    /**
     * The top card shows when serial, model or section 9 text is present.
     */
    public boolean isCardTopVisible() {
        return isSection4Visible() || isSection8Visible() || isSection9Visible();
    }

    public boolean isSection1Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getSection1Version());
    }

    /**
     * The status card shows when any of sections 1 to 3 has text.
     */
    public boolean isCardStatusVisible() {
        return isSection1Visible() || isSection2Visible() || isSection3Visible();
    }

    public boolean isSection2Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getSection2Version());
    }

    public boolean isSection5Visible() {
        Versions v = versions.get();
        return v != null && hasText(v.getSection5Version());
    }
}
