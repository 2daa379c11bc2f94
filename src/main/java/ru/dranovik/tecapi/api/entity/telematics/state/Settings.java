/*
 * Static checks that decide which settings screens are offered for a unit, each reading the
 * Device, its DeviceState or both and returning a plain boolean. No state is kept between calls,
 * so the order of calls does not matter.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * Which settings screens a unit supports, from its functions, version and reported state.
 */
public class Settings {
    /**
     * Needs a phone number on the device; both a null and an empty phone give false.
     */
    public static boolean isAccessCodeAvailable(Device device) {
        return device.getPhone() != null && !device.getPhone().isEmpty();
    }

    /**
     * Offered for every unit, with no condition.
     */
    public static boolean isDateTimeAvailable() {
        return true;
    }

    public static boolean isEngineStartAvailable(Device device, DeviceState state) {
        return state.isAutolaunchAvailable();
    }

    /**
     * Any reported fuel level, zero included, makes the screen available; only a null level hides
     * it.
     */
    public static boolean isFuelTankAvailable(Device device, DeviceState state) {
        return state.getFuelLevel() != null;
    }

    public static boolean isHeaterAvailable(Device device, DeviceState state) {
        return state.isHeaterAvailable();
    }

    /**
     * Notifications, roaming and sensors are each offered only when device.hasVersion2() is true.
     */
    public static boolean isNotificationsAvailable(Device device) {
        return device.hasVersion2();
    }

    public static boolean isPreheatAvailable(Device device, DeviceState state) {
        return state.isEngineAndHeaterAvailable();
    }

    public static boolean isRoamingAvailable(Device device) {
        return device.hasVersion2();
    }

    /**
     * The value must pass State.isKnown (not null, empty or "Unknown") and also differ from
     * "Disabled"; any other known value gives true.
     */
    public static boolean isSeasonalComfortAvailable(DeviceState state) {
        return State.isKnown(state.getSeasonalComfort()) && !"Disabled".equals(state.getSeasonalComfort());
    }

    public static boolean isSensorsAvailable(Device device) {
        return device.hasVersion2();
    }

    /**
     * Tasks start the engine, the heater or the fan, so the unit needs one of them.
     */
    public static boolean isTaskManagerAvailable(DeviceState state) {
        // True as soon as any one of the three flags holds.
        return state.isAutolaunchAvailable() || state.isHeaterAvailable() || state.isFanEnabled();
    }

    public static boolean isVentilationAvailable(DeviceState state) {
        return state.isFanEnabled();
    }
}
