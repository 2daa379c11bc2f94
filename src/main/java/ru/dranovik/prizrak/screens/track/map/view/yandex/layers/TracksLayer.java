/*
 * Builds one MapKit collection with a route for each trip and answers taps on it. The tapped
 * route's track is listed first. Every other routed track that has a drawn point within the touch
 * circle is added after it. A single hit opens that track; several hits open a chooser placed at
 * the circle.
 */
package ru.dranovik.prizrak.screens.track.map.view.yandex.layers;

import android.content.Context;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The routes of all trips. A tap on a route picks its track, or, when other routes pass within the
 * touched circle too, all of them.
 */
public class TracksLayer extends MapLayer {

    public TracksLayer(Context context, MapView mapView, List<Track> tracks,
                       LinkedHashMap<Long, List<PointOfTrack>> points, String color, TrackMapView view) {
        super(context, mapView);
        List<Track> routed = new ArrayList<>();
        for (Track track : tracks) {
            List<PointOfTrack> trackPoints = points.get(track.getId());
            // Only trips with at least two points get a route. Parkings and one-point tracks are
            // skipped, so a tap never offers them.
            if (track.isTrip() && trackPoints != null && trackPoints.size() > 1) {
                TrackRouteLayer.addRoute(this, trackPoints, color).setUserData(track);
                routed.add(track);
            }
        }

        setTapListener((mapObject, point) -> {
            ScreenPoint tapped = mapView.worldToScreen(point);
            List<Track> touched = new ArrayList<>();
            // The tapped polyline carries its track as user data, set when the route was added. It
            // goes first even if none of its points lies near the tap, for example a tap between
            // two distant points.
            touched.add((Track) mapObject.getUserData());
            for (Track track : routed) {
                // Nearness is tested on the track's points, not on the segments between them. A
                // route that only crosses the circle between two points is therefore not counted.
                if (!touched.contains(track) && isTouched(tapped, points.get(track.getId()))) {
                    touched.add(track);
                }
            }
            if (touched.size() == 1) {
                view.showTrack(touched.get(0));
            } else {
                // The circle's left and top are the tapped pixel minus half its size. For example,
                // a tap at (300, 500) with a 120 px circle gives (240, 440).
                view.showTracks(touched, (int) tapped.getX() - touchSize / 2, (int) tapped.getY() - touchSize / 2, touchSize);
            }
            return true;
        });
    }

    private boolean isTouched(ScreenPoint tapped, List<PointOfTrack> trackPoints) {
        for (Point point : toPoints(trackPoints)) {
            if (isTouched(tapped, point)) {
                return true;
            }
        }
        return false;
    }
}
