/*
 * Builds an osmdroid polyline from a track's points, skipping any point without latitude or
 * longitude. The line uses the caller's ARGB colour and a width of 4 dp converted to pixels with
 * the map's context.
 */
package ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

/**
 * The route of one track through its points that have a place, in the given colour.
 */
public class TrackOverlay extends Polyline {
    private static final int ROUTE_WIDTH_DP = 4;

    public TrackOverlay(MapView mapView, List<PointOfTrack> points, int color) {
        List<GeoPoint> line = new ArrayList<>();
        for (IEvent point : points) {
            // A point with only one coordinate is skipped as well. If fewer than two points
            // remain, the line has no segment to draw.
            if (point.getLat() != null && point.getLon() != null) {
                line.add(new GeoPoint(point.getLat(), point.getLon()));
            }
        }
        setPoints(line);
        setColor(color);
        // For example, 4 dp is 12 px at a density of 3.
        setWidth(TrackMapUtils.dpToPx(mapView.getContext(), ROUTE_WIDTH_DP));
    }
}
