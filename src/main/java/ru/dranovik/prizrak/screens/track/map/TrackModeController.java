package ru.dranovik.prizrak.screens.track.map;

import ru.dranovik.prizrak.app.PreferencesStore;

/**
 * The map settings of the map screen: zoom and night mode are kept per map (2 osmdroid, otherwise
 * MapKit) in the preferences; the layer and HD choice, which neither map offers, last for the
 * screen.
 */
public class TrackModeController {
    private final int selectedMap;
    private final PreferencesStore settings;
    private int mode;
    private boolean enabled;

    public TrackModeController(int selectedMap, PreferencesStore settings) {
        this.selectedMap = selectedMap;
        this.settings = settings;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Night mode; only MapKit keeps it.
     */
    public boolean isActive() {
        return selectedMap != 2 && settings.isYaMapNightMode();
    }

    public void setFlag(boolean night) {
        if (selectedMap != 2) {
            settings.setYaMapNightMode(night);
        }
    }

    public float getSize() {
        return selectedMap == 2 ? settings.getOsmMapZoom() : settings.getYaMapZoom();
    }

    public void setSize(float zoom) {
        if (selectedMap == 2) {
            settings.setOsmMapZoom(zoom);
        } else {
            settings.setYaMapZoom(zoom);
        }
    }
}
