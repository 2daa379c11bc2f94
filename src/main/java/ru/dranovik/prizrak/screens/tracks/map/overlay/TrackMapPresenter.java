package ru.dranovik.prizrak.screens.tracks.map.overlay;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

import j.c.f.e_2;
import org.osmdroid.views.MapView;
import org.osmdroid.views.g.f_2;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.track.map.TrackBounds;
import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer.EventOverlay;
import ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer.SinglePointOverlay;
import ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer.StartIconOverlay;
import ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer.TrackOverlay;
import ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer.TrackPointOverlay;
import ru.dranovik.prizrak.screens.tracks.map.base.overlay.marker.LocationMarker;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * Drives an osmdroid MapView for the track screen. Each overlay field holds at most one overlay;
 * an old one is removed from the overlay manager before its replacement is added, so none is
 * stacked twice.
 */
public class TrackMapPresenter implements TrackMapView {

    private org.osmdroid.views.MapView mapView;
    private TrackMapListener listener;
    private LocationMarker primaryMarker;

    private TrackOverlay trackOverlay;
    private org.osmdroid.views.g.e_2 singlePointOverlay;

    private LocationMarker secondaryMarker;

    private EventOverlay eventsOverlay;
    private TrackPointOverlay trackPointOverlay;

    private StartIconOverlay startIconOverlay;

    private EventOverlay trackEventOverlay;

    private j.c.a.b_2 mapController;
    private Drawable userIcon;

    public TrackMapPresenter(Application application, MapView mapView) {
        j.c.b.a.a().A(application, PreferenceManager.getDefaultSharedPreferences(application));
        m.a.a.a(mapView.toString());
        this.mapView = mapView;

        this.mapView.setTileSource(org.osmdroid.tileprovider.tilesource.e_2.a);
        this.mapView.setMultiTouchControls(true);

        this.mapView.setTilesScaledToDpi(true);
        // The handler returns false, so the map still gets the event and handles pans and pinches
        // itself.
        this.mapView.setOnTouchListener(this::onMapTouch);

        // The listener field is read when the event arrives, so a listener set later through
        // setListener still receives it.
        this.mapView.m(new j.c.c.a() {
            @Override
            public boolean b(j.c.c.d_2 event) {
                if (listener != null) {
                    listener.onZoomChanged((float) event.a());
                }
                return super.b(event);
            }
        });

        this.mapController = mapView.getController();
    }

    @Override
    public boolean isTrackVisible() {
        return false;
    }

    @Override
    public boolean isFollowing() {
        return false;
    }

    /**
     * Only ACTION_DOWN is reported, so each gesture, drags and pinches included, gives exactly one
     * onMapClicked.
     */
    private boolean onMapTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onMapClicked();
            }
        }
        return false;
    }

    /**
     * Removing and re-adding moves each overlay to the end of the list in this order, leaving the
     * start icons last; osmdroid draws later overlays over earlier ones. The markers from panTo
     * and moveToPoint are not moved, so these overlays end up after them. After clearTrack the
     * fields still hold their overlays, so this call puts them back on the map.
     */
    private void refreshOverlays() {
        if (trackOverlay != null) {
            mapView.getOverlayManager().remove(trackOverlay);
            mapView.getOverlayManager().add(trackOverlay);
        }
        if (trackEventOverlay != null) {
            mapView.getOverlayManager().remove(trackEventOverlay);
            mapView.getOverlayManager().add(trackEventOverlay);
        }
        if (singlePointOverlay != null) {
            mapView.getOverlayManager().remove(singlePointOverlay);
            mapView.getOverlayManager().add(singlePointOverlay);
        }
        if (eventsOverlay != null) {
            mapView.getOverlayManager().remove(eventsOverlay);
            mapView.getOverlayManager().add(eventsOverlay);
        }
        if (trackPointOverlay != null) {
            mapView.getOverlayManager().remove(trackPointOverlay);
            mapView.getOverlayManager().add(trackPointOverlay);
        }
        if (startIconOverlay != null) {
            mapView.getOverlayManager().remove(startIconOverlay);
            mapView.getOverlayManager().add(startIconOverlay);
        }

        mapView.invalidate();
    }

    // Имплементация -----------------------------------------------------
    @Override
    public void setTrafficVisible(boolean visible) {

    }

    @Override
    public void setPadding(int padding) {

    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isMapLoaded() {
        return false;
    }

    // Имплементация -----------------------------------------------------

    @Override
    public List<String> getAddresses() {
        return null;
    }

    @Override
    public void showTrack(Track ride) {
        if (this.listener != null) {
            this.listener.onTrackSelected(ride);
        }
    }

    @Override
    public void clearMap() {
        mapController.a();
    }

    @Override
    public void showLoading() {
        refreshOverlays();
    }

    @Override
    public void resetMap() {
        mapController.c();
    }

    /**
     * Passes true to trackOverlay, trackEventOverlay and singlePointOverlay and false to the other
     * three.
     */
    @Override
    public void hideControls() {
        m.a.a.a("showTrackOverlay");
        org.osmdroid.views.g.e_2 eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.v(true);
        }
        org.osmdroid.views.g.e_2 trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.v(true);
        }
        org.osmdroid.views.g.e_2 singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.v(true);
        }
        org.osmdroid.views.g.e_2 trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.v(false);
        }
        org.osmdroid.views.g.e_2 startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.v(false);
        }

        mapView.invalidate();
    }

    @Override
    public void setNightMode(boolean nightMode) {

    }

    @Override
    public void moveCamera(Double latitude, Double longitude) {
        mapController.i(false);
        mapController.e(new e_2(latitude, longitude));
    }

    /**
     * The marker is built and added on the first call only; later calls just move it and do not
     * invalidate the map. clearTrack drops it, so the next call builds a fresh one.
     */
    @Override
    public void panTo(Double latitude, Double longitude) {
        if (secondaryMarker == null) {
            secondaryMarker = new LocationMarker(mapView);

            secondaryMarker.O((marker, view) -> false);
            secondaryMarker.P(new e_2(latitude, longitude));
            secondaryMarker.K(0.5f, 1f);
            secondaryMarker.M(mapView.getContext().getResources().getDrawable(R.drawable.point_user));
            mapView.getOverlays().add(secondaryMarker);
            mapView.invalidate();
        } else {
            secondaryMarker.P(new e_2(latitude, longitude));
        }
    }

    @Override
    public void showEvents(List<Event> events, String mode, boolean withMapMovement) {
        // Each call replaces the earlier events overlay rather than adding a second one.
        m.a.a.a("loadEvents");
        if (eventsOverlay != null) {
            mapView.getOverlayManager().remove(eventsOverlay);
            eventsOverlay = null;
        }
        eventsOverlay = new EventOverlay(mapView, events, mode, this);
        eventsOverlay.v(withMapMovement);
        mapView.getOverlayManager().add(eventsOverlay);
        mapView.invalidate();
    }

    @Override
    public void showTracks(List<Track> trackObject, int iconRes, int startPointIconRes, int finishPointIconRes) {
        if (listener != null) {
            listener.onTracksSelected(trackObject, iconRes, startPointIconRes, finishPointIconRes);
        }
    }

    @Override
    public void showTrackRoutes(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> trackPointMap, String mode, boolean withMapMovement) {
        // Both route overlays are rebuilt from scratch on every call.
        if (trackPointOverlay != null) {
            mapView.getOverlayManager().remove(trackPointOverlay);
            trackPointOverlay = null;
        }
        if (startIconOverlay != null) {
            mapView.getOverlayManager().remove(startIconOverlay);
            startIconOverlay = null;
        }

        int color = TrackMapUtils.getCarColor(mapView.getContext(), mode);

        trackPointOverlay = new TrackPointOverlay(mapView, tracks, trackPointMap, color, this);
        trackPointOverlay.v(withMapMovement);
        mapView.getOverlayManager().add(trackPointOverlay);
        if (withMapMovement) {
            TrackBounds trackBounds = new TrackBounds(trackPointMap);
            mapController.h(trackBounds.lonSpan, trackBounds.latSpan);
            addMarker(trackBounds.centerLon, trackBounds.centerLat);
        }
        Drawable dr = mapView.getContext().getResources().getDrawable(R.drawable.pin_small);
        startIconOverlay = new StartIconOverlay(dr);
        startIconOverlay.v(withMapMovement);
        mapView.getOverlayManager().add(startIconOverlay);

        // Stationary tracks get a pin at their first point. A track with no entry in the map, or
        // an empty list, gets none. All pins share the drawable dr with the overlay itself.
        for (Track t : tracks) {
            if (t.isStationary()) {
                List<PointOfTrack> pointList = trackPointMap.get(t.getId());
                if (pointList != null && !pointList.isEmpty()) {
                    PointOfTrack point = pointList.get(0);
                    f_2 marker = new f_2("", "", new e_2(point.getLatitude(), point.getLongitude()));
                    marker.d(dr);
                    startIconOverlay.G(marker);
                }
            }
        }
    }

    /**
     * Only the events overlay receives true; every track overlay receives false.
     */
    @Override
    public void hideTrack() {
        m.a.a.a("showEventsOverlay");
        org.osmdroid.views.g.e_2 eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.v(true);
        }
        org.osmdroid.views.g.e_2 trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.v(false);
        }
        org.osmdroid.views.g.e_2 startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.v(false);
        }

        mapView.invalidate();
    }

    @Override
    public void setZoom(float zoom) {
        // Math.round on a float gives an int rounded half up: 12.5 becomes 13, 12.4 becomes 12.
        mapController.g(Math.round(zoom));
    }

    @Override
    public void setMarkerIcon(Drawable resId) {
        // Stored so that a primary marker created later by moveToPoint uses this icon; an existing
        // marker is updated at once.
        userIcon = resId;
        if (primaryMarker != null) {
            primaryMarker.M(resId);
            mapView.invalidate();
        }
    }

    @Override
    public void showEventMarkers(List<? extends IEvent> positions, int iconRes, int startPointIconRes, int finishPointIconRes) {
        if (listener != null) {
            listener.onEventsSelected(positions, iconRes, startPointIconRes, finishPointIconRes);
        }
    }

    @Override
    public void showTrackPoints(Track track, List<PointOfTrack> pointList, String mode, boolean withMapMovement) {
        // A null or empty list returns without touching the map, leaving the previous track
        // overlays in place. The track is dereferenced only past this check.
        if (pointList != null && pointList.size() > 0) {
            if (trackOverlay != null) {
                mapView.getOverlayManager().remove(trackOverlay);
                trackOverlay = null;
            }
            if (trackEventOverlay != null) {
                mapView.getOverlayManager().remove(trackEventOverlay);
                trackEventOverlay = null;
            }
            if (singlePointOverlay != null) {
                mapView.getOverlayManager().remove(singlePointOverlay);
                singlePointOverlay = null;
            }
            // A moving track gets a line overlay plus an event overlay; any other track gets a
            // single pin at its first point.
            if (track.isMoving()) {
                int color = TrackMapUtils.getCarColor(mapView.getContext(), mode);
                trackOverlay = new TrackOverlay(mapView, pointList, color);
                trackOverlay.v(withMapMovement);
                mapView.getOverlayManager().add(trackOverlay);
                if (withMapMovement) {
                    TrackBounds trackBounds = new TrackBounds(pointList);
                    mapController.h(trackBounds.lonSpan, trackBounds.latSpan);
                    addMarker(trackBounds.centerLon, trackBounds.centerLat);
                }
                trackEventOverlay = new EventOverlay(mapView, pointList, mode, this);
                trackEventOverlay.v(withMapMovement);
                mapView.getOverlayManager().add(trackEventOverlay);

            } else {
                Drawable resource =
                        mapView.getContext().getResources().getDrawable(R.drawable.pin_small);
                singlePointOverlay = new SinglePointOverlay(new e_2(pointList.get(0).getLatitude(),
                        pointList.get(0).getLongitude()),
                        resource, 0.5f, 1f);
                singlePointOverlay.v(withMapMovement);
                mapView.getOverlays().add(singlePointOverlay);
                if (withMapMovement) {
                    addMarker(pointList.get(0).getLatitude(), pointList.get(0).getLongitude());
                }

            }
            mapView.invalidate();
        }
    }

    @Override
    public void addMarker(Double latitude, Double longitude) {
        // Despite its name, this adds no overlay; it only calls the controller.
        mapController.i(false);
        mapController.d(new e_2(latitude, longitude));
    }

    @Override
    public void clearTrack() {
        // Clears every overlay, but the overlay fields keep their references. Only the two markers
        // are nulled, so panTo and moveToPoint rebuild them.
        mapView.getOverlays().clear();
        secondaryMarker = null;
        primaryMarker = null;
    }

    @Override
    public void setListener(TrackMapListener listener) {
        this.listener = listener;
    }

    @Override
    public void moveToPoint(Double latitude, Double longitude) {
        // Same lazy creation as panTo, but using userIcon, which is still null here if
        // setMarkerIcon has not yet been called.
        if (primaryMarker == null) {
            primaryMarker = new LocationMarker(mapView);

            primaryMarker.O((marker, view) -> false);
            primaryMarker.P(new e_2(latitude, longitude));
            primaryMarker.K(0.5f, 1f);
            primaryMarker.M(userIcon);
            mapView.getOverlays().add(primaryMarker);
            mapView.invalidate();
        } else {
            primaryMarker.P(new e_2(latitude, longitude));
        }
    }

    @Override
    public void showTrackRoutesOverlay() {
        // Only the route overlays built by showTrackRoutes, the track points and start icons,
        // receive true.
        org.osmdroid.views.g.e_2 eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.v(true);
        }
        org.osmdroid.views.g.e_2 startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.v(true);
        }
        mapView.invalidate();
    }

    /**
     * Every overlay receives false.
     */
    @Override
    public void hideEvents() {
        org.osmdroid.views.g.e_2 eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.v(false);
        }
        org.osmdroid.views.g.e_2 trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.v(false);
        }
        org.osmdroid.views.g.e_2 startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.v(false);
        }
        mapView.invalidate();
    }
}
