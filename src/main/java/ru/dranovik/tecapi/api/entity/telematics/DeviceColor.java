package ru.dranovik.tecapi.api.entity.telematics;

/**
 * The car colours a device can be shown in, by the names the drawables use.
 */
public class DeviceColor {
    private static final String[] COLORS = {"blue", "brown", "green", "lime", "orange", "pink", "purple", "red", "yellow"};

    /**
     * 1 gives the first colour; indexes past the last start over.
     */
    public static String forIndex(int index) {
        return COLORS[Math.floorMod(index - 1, COLORS.length)];
    }
}
