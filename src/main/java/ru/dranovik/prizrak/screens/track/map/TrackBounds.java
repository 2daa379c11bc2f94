/*
 * Computes the bounding box of track points. The map constructor flattens every track's list,
 * skipping null lists. The list constructor then widens the edges with each point that has both
 * coordinates, and derives the centre and spans from the edges.
 */
package ru.dranovik.prizrak.screens.track.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

/**
 * The box around the points that have coordinates: its edges, centre and spans in degrees.
 */
public class TrackBounds {
    /**
     * Starting at the opposite extremes lets the first usable point set every edge.
     */
    public double minLat = Double.MAX_VALUE;
    public double maxLat = -Double.MAX_VALUE;
    public double minLon = Double.MAX_VALUE;
    public double maxLon = -Double.MAX_VALUE;
    public double centerLat;
    public double centerLon;
    public double latSpan;
    public double lonSpan;

    public TrackBounds(Map<Long, List<PointOfTrack>> pointsOfTracks) {
        this(flatten(pointsOfTracks));
    }

    public TrackBounds(List<PointOfTrack> points) {
        for (PointOfTrack point : points) {
            if (point.getLat() != null && point.getLon() != null) {
                minLat = Math.min(minLat, point.getLat());
                maxLat = Math.max(maxLat, point.getLat());
                minLon = Math.min(minLon, point.getLon());
                maxLon = Math.max(maxLon, point.getLon());
            }
        }
        // E.g. latitudes 55.7 and 55.8 give centre 55.75 and span 0.1. With no usable point, the
        // centre is 0 and the spans overflow to negative infinity.
        centerLat = (minLat + maxLat) / 2;
        centerLon = (minLon + maxLon) / 2;
        latSpan = maxLat - minLat;
        lonSpan = maxLon - minLon;
    }

    private static List<PointOfTrack> flatten(Map<Long, List<PointOfTrack>> pointsOfTracks) {
        List<PointOfTrack> points = new ArrayList<>();
        for (List<PointOfTrack> trackPoints : pointsOfTracks.values()) {
            if (trackPoints != null) {
                points.addAll(trackPoints);
            }
        }
        return points;
    }
}
