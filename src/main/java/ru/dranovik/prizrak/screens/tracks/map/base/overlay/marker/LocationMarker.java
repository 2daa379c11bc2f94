package ru.dranovik.prizrak.screens.tracks.map.base.overlay.marker;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * The marker of the car or of the user on the OpenStreetMap map.
 */
public class LocationMarker extends Marker {

    public LocationMarker(MapView mapView) {
        super(mapView);
    }
}
