/*
 * Holds one TrackOverlay per trip in a folder and maps each polyline back to its track. A
 * confirmed single tap is turned into a geographic point. Each route is asked whether its line
 * passes within half the touch size of that point. Hits go to the view: one opens the track,
 * several open a chooser placed at the touched circle.
 */
package ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer;

import android.view.MotionEvent;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The routes of all trips. A tap picks the track whose route passes within the touched circle, or
 * all of them when there are several.
 */
public class TrackPointOverlay extends FolderOverlay {
    private static final int TOUCH_DP = 40;

    /**
     * The LinkedHashMap keeps insertion order, so the chooser lists the tracks in the order they
     * were given.
     */
    private final Map<TrackOverlay, Track> routes = new LinkedHashMap<>();
    private final TrackMapView view;
    private final int touchSize;

    public TrackPointOverlay(MapView mapView, List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> points,
                             int color, TrackMapView view) {
        this.view = view;
        touchSize = TrackMapUtils.dpToPx(mapView.getContext(), TOUCH_DP);
        for (Track track : tracks) {
            List<PointOfTrack> trackPoints = points.get(track.getId());
            // As on MapKit, only trips with two or more points get a route.
            if (track.isTrip() && trackPoints != null && trackPoints.size() > 1) {
                TrackOverlay route = new TrackOverlay(mapView, trackPoints, color);
                routes.put(route, track);
                add(route);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        if (!isEnabled()) {
            return false;
        }
        // The tap's pixel is converted to a geographic point, because isCloseTo takes a GeoPoint.
        GeoPoint tapped = (GeoPoint) mapView.getProjection().fromPixels((int) event.getX(), (int) event.getY());
        List<Track> touched = new ArrayList<>();
        for (Map.Entry<TrackOverlay, Track> route : routes.entrySet()) {
            // isCloseTo measures the distance to the line's segments in screen pixels, with half
            // the circle as tolerance. For example, that is 60 px for a 120 px circle.
            if (route.getKey().isCloseTo(tapped, touchSize / 2.0, mapView)) {
                touched.add(route.getValue());
            }
        }
        if (touched.size() == 1) {
            view.showTrack(touched.get(0));
        } else if (touched.size() > 1) {
            view.showTracks(touched, (int) event.getX() - touchSize / 2, (int) event.getY() - touchSize / 2, touchSize);
        }
        // With no hit it returns false, so the tap goes on to other overlays.
        return !touched.isEmpty();
    }
}
