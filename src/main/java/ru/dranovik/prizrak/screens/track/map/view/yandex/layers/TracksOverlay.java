/*
 * Puts a bottom-anchored pin at the first point of each stationary track, so parkings appear among
 * the trip routes. Trips themselves are not drawn here.
 */
package ru.dranovik.prizrak.screens.track.map.view.yandex.layers;

import android.content.Context;
import android.graphics.PointF;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.mapview.MapView;

import java.util.LinkedHashMap;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * A pin at the first point of each parking, over the routes.
 */
public class TracksOverlay extends MapLayer {

    public TracksOverlay(Context context, MapView mapView, List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> points) {
        super(context, mapView);
        for (Track track : tracks) {
            List<PointOfTrack> trackPoints = points.get(track.getId());
            // A parking is skipped if its points are missing or empty, or if its first point has
            // no place; later points are not tried.
            if (track.isStationary() && trackPoints != null && !trackPoints.isEmpty() && hasPlace(trackPoints.get(0))) {
                // The anchor (0.5, 1) puts the pin's bottom centre on the point.
                addPin(trackPoints.get(0), R.drawable.pin_small).setIconStyle(new IconStyle().setAnchor(new PointF(0.5f, 1f)));
            }
        }
    }
}
