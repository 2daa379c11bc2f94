/*
 * Drives an osmdroid MapView for the track screens. The constructor configures tiles, touch and
 * zoom handling, then keeps the controller for camera moves. Each overlay field is rebuilt by its
 * show method (showEvents, showTrackRoutes, showTrackPoints), which replaces the previous instance
 * in the overlay manager. Mode methods such as hideControls, hideTrack, showTrackRoutesOverlay and
 * hideEvents then switch sets of those overlays on or off. Selection requests (showTrack,
 * showTracks, showEventMarkers) draw nothing and only go to the listener set through setListener,
 * as do map clicks and zoom changes.
 */
package ru.dranovik.prizrak.screens.tracks.map.overlay;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayItem;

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

public class TrackMapPresenter implements TrackMapView {

    private org.osmdroid.views.MapView mapView;
    private TrackMapListener listener;
    /**
     * Created lazily by moveToPoint with userIcon. clearTrack resets it to null so the next call
     * rebuilds it.
     */
    private LocationMarker primaryMarker;

    /**
     * trackOverlay, trackEventOverlay and singlePointOverlay are the single-track layers, rebuilt
     * together by showTrackPoints.
     */
    private TrackOverlay trackOverlay;
    private org.osmdroid.views.overlay.Overlay singlePointOverlay;

    /**
     * Created lazily by panTo with the point_user drawable, and reset by clearTrack.
     */
    private LocationMarker secondaryMarker;

    private EventOverlay eventsOverlay;
    /**
     * trackPointOverlay and startIconOverlay are the multi-route layers, rebuilt together by
     * showTrackRoutes.
     */
    private TrackPointOverlay trackPointOverlay;

    private StartIconOverlay startIconOverlay;

    private EventOverlay trackEventOverlay;

    private org.osmdroid.api.IMapController mapController;
    /**
     * Kept so that a primary marker created after setMarkerIcon still gets the chosen icon.
     */
    private Drawable userIcon;

    public TrackMapPresenter(Application application, MapView mapView) {
        // The osmdroid configuration is loaded from the default shared preferences before the map
        // requests any tiles.
        org.osmdroid.config.Configuration.getInstance().load(application, PreferenceManager.getDefaultSharedPreferences(application));
        timber.log.Timber.d(mapView.toString());
        this.mapView = mapView;

        this.mapView.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK);
        this.mapView.setMultiTouchControls(true);

        this.mapView.setTilesScaledToDpi(true);
        // onMapTouch never consumes the event, so map panning and pinch zoom still work alongside
        // the click report.
        this.mapView.setOnTouchListener(this::onMapTouch);

        // The listener is checked on every zoom because it may be set after construction or not at
        // all. The result of the superclass call is passed through unchanged.
        this.mapView.addMapListener(new org.osmdroid.events.MapAdapter() {
            @Override
            public boolean onZoom(org.osmdroid.events.ZoomEvent event) {
                if (listener != null) {
                    listener.onZoomChanged((float) event.getZoomLevel());
                }
                return super.onZoom(event);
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
     * Only ACTION_DOWN is reported as a click, so one touch gives one callback however many move
     * events follow.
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
     * Removing and re-adding each overlay moves it to the top of the stack in the order listed, so
     * later ones draw over earlier ones and start icons end up above everything. Overlays that are
     * still null are skipped. showLoading is the only caller.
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

    /**
     * Nothing is drawn here. The track is only handed to the listener, and with no listener the
     * call has no effect.
     */
    @Override
    public void showTrack(Track ride) {
        if (this.listener != null) {
            this.listener.onTrackSelected(ride);
        }
    }

    /**
     * Only zooms out one level. No overlays or markers are removed.
     */
    @Override
    public void clearMap() {
        mapController.zoomOut();
    }

    @Override
    public void showLoading() {
        refreshOverlays();
    }

    @Override
    public void resetMap() {
        // Only zooms in one level. No overlays or markers are reset.
        mapController.zoomIn();
    }

    /**
     * Switches to single-track display: the track line, its events and the single point are
     * enabled, while all-events, routes and start icons are disabled. Null layers are skipped, so
     * this can be called before any data is shown.
     */
    @Override
    public void hideControls() {
        timber.log.Timber.d("showTrackOverlay");
        org.osmdroid.views.overlay.Overlay eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.setEnabled(true);
        }
        org.osmdroid.views.overlay.Overlay trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.setEnabled(true);
        }
        org.osmdroid.views.overlay.Overlay singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.setEnabled(true);
        }
        org.osmdroid.views.overlay.Overlay trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.setEnabled(false);
        }

        mapView.invalidate();
    }

    @Override
    public void setNightMode(boolean nightMode) {

    }

    /**
     * Any running animation is stopped first so it cannot pull the camera away after the immediate
     * recenter.
     */
    @Override
    public void moveCamera(Double latitude, Double longitude) {
        mapController.stopAnimation(false);
        mapController.setCenter(new GeoPoint(latitude, longitude));
    }

    /**
     * The first call creates the marker, anchored bottom-centre at the point, and adds it to the
     * overlays. Later calls only move it and do not invalidate, so the move shows on the next
     * redraw.
     */
    @Override
    public void panTo(Double latitude, Double longitude) {
        if (secondaryMarker == null) {
            secondaryMarker = new LocationMarker(mapView);

            secondaryMarker.setOnMarkerClickListener((marker, view) -> false);
            secondaryMarker.setPosition(new GeoPoint(latitude, longitude));
            secondaryMarker.setAnchor(0.5f, 1f);
            secondaryMarker.setIcon(mapView.getContext().getResources().getDrawable(R.drawable.point_user));
            mapView.getOverlays().add(secondaryMarker);
            mapView.invalidate();
        } else {
            secondaryMarker.setPosition(new GeoPoint(latitude, longitude));
        }
    }

    /**
     * The previous events overlay is removed before a new one is built, so only one exists at a
     * time. withMapMovement doubles as the enabled flag: with false, the overlay is added but
     * stays hidden until hideTrack enables it.
     */
    @Override
    public void showEvents(List<Event> events, String mode, boolean withMapMovement) {
        timber.log.Timber.d("loadEvents");
        if (eventsOverlay != null) {
            mapView.getOverlayManager().remove(eventsOverlay);
            eventsOverlay = null;
        }
        eventsOverlay = new EventOverlay(mapView, events, mode, this);
        eventsOverlay.setEnabled(withMapMovement);
        mapView.getOverlayManager().add(eventsOverlay);
        mapView.invalidate();
    }

    @Override
    public void showTracks(List<Track> trackObject, int iconRes, int startPointIconRes, int finishPointIconRes) {
        if (listener != null) {
            listener.onTracksSelected(trackObject, iconRes, startPointIconRes, finishPointIconRes);
        }
    }

    /**
     * Replaces both route layers. When withMapMovement is true, the camera zooms to the span of
     * every point in trackPointMap and animates to its centre.
     */
    @Override
    public void showTrackRoutes(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> trackPointMap, String mode, boolean withMapMovement) {
        if (trackPointOverlay != null) {
            mapView.getOverlayManager().remove(trackPointOverlay);
            trackPointOverlay = null;
        }
        if (startIconOverlay != null) {
            mapView.getOverlayManager().remove(startIconOverlay);
            startIconOverlay = null;
        }

        // The line colour depends on the mode string and the context.
        int color = TrackMapUtils.getCarColor(mapView.getContext(), mode);

        trackPointOverlay = new TrackPointOverlay(mapView, tracks, trackPointMap, color, this);
        trackPointOverlay.setEnabled(withMapMovement);
        mapView.getOverlayManager().add(trackPointOverlay);
        if (withMapMovement) {
            TrackBounds trackBounds = new TrackBounds(trackPointMap);
            mapController.zoomToSpan(trackBounds.latSpan, trackBounds.lonSpan);
            addMarker(trackBounds.centerLat, trackBounds.centerLon);
        }
        // One pin_small drawable serves as the start overlay's marker and as the marker of every
        // start item.
        Drawable dr = mapView.getContext().getResources().getDrawable(R.drawable.pin_small);
        startIconOverlay = new StartIconOverlay(dr);
        startIconOverlay.setEnabled(withMapMovement);
        mapView.getOverlayManager().add(startIconOverlay);

        // Start pins go only on stationary tracks, at the first point of the list stored under the
        // track's id. Tracks with no entry or an empty list are skipped without error.
        for (Track t : tracks) {
            if (t.isStationary()) {
                List<PointOfTrack> pointList = trackPointMap.get(t.getId());
                if (pointList != null && !pointList.isEmpty()) {
                    PointOfTrack point = pointList.get(0);
                    OverlayItem marker = new OverlayItem("", "", new GeoPoint(point.getLat(), point.getLon()));
                    marker.setMarker(dr);
                    startIconOverlay.addItem(marker);
                }
            }
        }
    }

    /**
     * The reverse of hideControls for events: only the all-events overlay is enabled and every
     * track and route layer is disabled.
     */
    @Override
    public void hideTrack() {
        timber.log.Timber.d("showEventsOverlay");
        org.osmdroid.views.overlay.Overlay eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(true);
        }
        org.osmdroid.views.overlay.Overlay trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.setEnabled(false);
        }

        mapView.invalidate();
    }

    @Override
    public void setZoom(float zoom) {
        // The float zoom is rounded to the nearest whole level, so 12.5 becomes 13 and 12.4
        // becomes 12.
        mapController.setZoom(Math.round(zoom));
    }

    /**
     * The icon is stored even when no primary marker exists yet. An existing marker is updated and
     * redrawn at once.
     */
    @Override
    public void setMarkerIcon(Drawable resId) {
        userIcon = resId;
        if (primaryMarker != null) {
            primaryMarker.setIcon(resId);
            mapView.invalidate();
        }
    }

    @Override
    public void showEventMarkers(List<? extends IEvent> positions, int iconRes, int startPointIconRes, int finishPointIconRes) {
        if (listener != null) {
            listener.onEventsSelected(positions, iconRes, startPointIconRes, finishPointIconRes);
        }
    }

    /**
     * A null or empty point list does nothing, so the previous single-track layers stay in place.
     * Otherwise all three are removed first, then either a trip line with its events or a single
     * pin is built.
     */
    @Override
    public void showTrackPoints(Track track, List<PointOfTrack> pointList, String mode, boolean withMapMovement) {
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
            if (track.isTrip()) {
                int color = TrackMapUtils.getCarColor(mapView.getContext(), mode);
                trackOverlay = new TrackOverlay(mapView, pointList, color);
                trackOverlay.setEnabled(withMapMovement);
                mapView.getOverlayManager().add(trackOverlay);
                if (withMapMovement) {
                    TrackBounds trackBounds = new TrackBounds(pointList);
                    mapController.zoomToSpan(trackBounds.latSpan, trackBounds.lonSpan);
                    addMarker(trackBounds.centerLat, trackBounds.centerLon);
                }
                // The events for the trip are drawn from the same point list as the line, sharing
                // its mode and enabled state.
                trackEventOverlay = new EventOverlay(mapView, pointList, mode, this);
                trackEventOverlay.setEnabled(withMapMovement);
                mapView.getOverlayManager().add(trackEventOverlay);

            } else {
                Drawable resource =
                        mapView.getContext().getResources().getDrawable(R.drawable.pin_small);
                // The pin sits at the first point, anchored at its bottom centre (0.5, 1) so the
                // tip marks the location.
                singlePointOverlay = new SinglePointOverlay(new GeoPoint(pointList.get(0).getLat(),
                        pointList.get(0).getLon()),
                        resource, 0.5f, 1f);
                singlePointOverlay.setEnabled(withMapMovement);
                mapView.getOverlays().add(singlePointOverlay);
                // For a single point there is no span to fit, so the camera only animates to that
                // point, keeping the current zoom.
                if (withMapMovement) {
                    addMarker(pointList.get(0).getLat(), pointList.get(0).getLon());
                }

            }
            mapView.invalidate();
        }
    }

    @Override
    public void addMarker(Double latitude, Double longitude) {
        mapController.stopAnimation(false);
        mapController.animateTo(new GeoPoint(latitude, longitude));
    }

    /**
     * Every overlay is removed from the map, including both markers. The marker fields are nulled
     * so moveToPoint and panTo create fresh ones instead of moving detached markers.
     */
    @Override
    public void clearTrack() {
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
        // Same lazy pattern as panTo, but the icon comes from userIcon, which may still be null if
        // setMarkerIcon has not been called.
        if (primaryMarker == null) {
            primaryMarker = new LocationMarker(mapView);

            primaryMarker.setOnMarkerClickListener((marker, view) -> false);
            primaryMarker.setPosition(new GeoPoint(latitude, longitude));
            primaryMarker.setAnchor(0.5f, 1f);
            primaryMarker.setIcon(userIcon);
            mapView.getOverlays().add(primaryMarker);
            mapView.invalidate();
        } else {
            primaryMarker.setPosition(new GeoPoint(latitude, longitude));
        }
    }

    /**
     * Route mode: only the multi-route points and start icons are enabled. Every other layer is
     * disabled.
     */
    @Override
    public void showTrackRoutesOverlay() {
        org.osmdroid.views.overlay.Overlay eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.setEnabled(true);
        }
        org.osmdroid.views.overlay.Overlay startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.setEnabled(true);
        }
        mapView.invalidate();
    }

    /**
     * Hides all six layers. The markers are separate overlays and stay visible.
     */
    @Override
    public void hideEvents() {
        org.osmdroid.views.overlay.Overlay eventsOverlay = this.eventsOverlay;
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackOverlay = this.trackOverlay;
        if (trackOverlay != null) {
            trackOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackEventOverlay = this.trackEventOverlay;
        if (trackEventOverlay != null) {
            trackEventOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay singlePointOverlay = this.singlePointOverlay;
        if (singlePointOverlay != null) {
            singlePointOverlay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay trackPointOveralay = this.trackPointOverlay;
        if (trackPointOveralay != null) {
            trackPointOveralay.setEnabled(false);
        }
        org.osmdroid.views.overlay.Overlay startIconOverlay = this.startIconOverlay;
        if (startIconOverlay != null) {
            startIconOverlay.setEnabled(false);
        }
        mapView.invalidate();
    }
}
