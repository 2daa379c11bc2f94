package ru.dranovik.prizrak.screens.track.map;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * A map that shows the car, the user, track routes and events (MapKit or osmdroid). Latitude comes
 * before longitude in every pair. The four overlay switches show one fixed combination each:
 * showTrackRoutesOverlay the routes of all tracks, hideTrack the events, hideControls the selected
 * track, hideEvents nothing.
 */
public interface TrackMapView {

    interface TrackMapListener {
        void onZoomChanged(float zoom);

        void onMapClicked();

        /**
         * The events under a tap, with the touched circle's left, top and size in view pixels.
         */
        void onEventsSelected(List<? extends IEvent> events, int startX, int startY, int size);

        void onTrackSelected(Track track);

        /**
         * The tracks under a tap, with the touched circle's left, top and size in view pixels.
         */
        void onTracksSelected(List<Track> tracks, int startX, int startY, int size);
    }

    void setListener(TrackMapListener listener);

    // Map controls: layer, HD (traffic), night mode and zoom, with what the map supports.
    void setPadding(int layer);

    void setTrafficVisible(boolean visible);

    void setNightMode(boolean nightMode);

    void setZoom(float zoom);

    boolean isFollowing();

    boolean isTrackVisible();

    boolean isLoading();

    boolean isMapLoaded();

    List<String> getAddresses();

    void resetMap();

    void clearMap();

    // Camera and markers.
    void moveCamera(Double latitude, Double longitude);

    void addMarker(Double latitude, Double longitude);

    void moveToPoint(Double latitude, Double longitude);

    void panTo(Double latitude, Double longitude);

    void setMarkerIcon(Drawable icon);

    void clearTrack();

    // Tracks and events.
    void showTrackRoutes(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> points, String color, boolean visible);

    void showTrackPoints(Track track, List<PointOfTrack> points, String color, boolean visible);

    void showEvents(List<Event> events, String color, boolean visible);

    void showTrackRoutesOverlay();

    void hideTrack();

    void hideControls();

    void hideEvents();

    void showLoading();

    // Taps on the map's layers.
    void showTrack(Track track);

    void showTracks(List<Track> tracks, int startX, int startY, int size);

    void showEventMarkers(List<? extends IEvent> events, int startX, int startY, int size);
}
