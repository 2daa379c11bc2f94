/*
 * Contract between a map screen and its on-screen control panel: the screen pushes visibility,
 * enabled and mode state through the setters, and the panel reports user actions back through
 * MapControlsListener.
 */
package ru.dranovik.prizrak.views.map;

import java.util.List;

public interface MapControls {

    /**
     * Callbacks from the panel; in MapControlsView each one fires only while a listener is set.
     */
    interface MapControlsListener {

        void onHdChanged(boolean checked);

        /**
         * Receives the position of the chosen entry in the list last passed to setMapLayers.
         */
        void onLayerSelected(int layer);

        void onLocateToCar();

        void onLocateToUser();

        void onNightChanged(boolean checked);

        void onUpdateCoords();

        void onZoomIn();

        void onZoomOut();
    }

    boolean isLocateToCarEnabled();

    boolean isLocateToUserEnabled();

    void setCachedCoordinates(boolean cached);

    void setGPSCoordinates(boolean gps);

    void setHdMode(boolean hd);

    void setHdModeSupport(boolean hd);

    void setLBSCoordinates(boolean lbs);

    void setLBSCoordinatesUpdateInProgress(boolean inProgress);

    void setListener(MapControlsListener listener);

    void setLocateToCarEnabled(boolean enabled);

    void setLocateToCarVisible(boolean visible);

    void setLocateToUserEnabled(boolean enabled);

    void setLocateToUserVisible(boolean visible);

    void setMapLayers(List<String> mapLayers);

    void setNightMode(boolean night);

    void setNightModeSupport(boolean night);

    void setOldCoordinates(boolean find);

    void setUpdateLBSVisible(boolean visible);
}
