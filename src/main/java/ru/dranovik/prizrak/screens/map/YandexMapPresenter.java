/*
 * Implements TrackMapView over a Yandex MapKit MapView. Multi-track routes, single-track points
 * and event lists are each drawn by a layer object, and each new show call removes that layer and
 * builds it again. The show and hide methods turn sets of these layers on or off, and skip any
 * layer not yet built. Car and user placemarks live in a private object collection made in the
 * constructor, which clearTrack empties. Camera moves either keep or shift the current zoom, and
 * camera changes that come from gestures are reported to the listener given to setListener.
 */
package ru.dranovik.prizrak.screens.map;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import java.util.LinkedHashMap;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.track.map.view.yandex.layers.EventsLayer;
import ru.dranovik.prizrak.screens.track.map.view.yandex.layers.TrackPointsLayer;
import ru.dranovik.prizrak.screens.track.map.view.yandex.layers.TracksOverlay;
import ru.dranovik.prizrak.screens.track.map.view.yandex.layers.TrackRouteLayer;
import ru.dranovik.prizrak.screens.track.map.view.yandex.layers.TracksLayer;
import ru.dranovik.prizrak.screens.track.map.TrackBounds;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.prizrak.screens.track.map.TrackMapView.TrackMapListener;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class YandexMapPresenter implements TrackMapView {

    private Context context;
    private TrackMapListener listener;
    /**
     * Child collection that holds just the car and user placemarks. The layers are given the
     * MapView, not this collection, so clearing it leaves their objects alone.
     */
    private MapObjectCollection mapObjects;
    private MapView mapView;
    /**
     * Must be a BitmapDrawable set through setMarkerIcon before the first moveToPoint, which casts
     * it to build the car placemark.
     */
    private Drawable carIcon;
    private TracksLayer tracksLayer;
    private EventsLayer trackEventsLayer;
    private EventsLayer eventsLayer;
    private TrackRouteLayer trackLayer;
    private TracksOverlay tracksOverlay;
    private TrackPointsLayer pointsLayer;
    /**
     * Both placemarks are created lazily on first use and reset to null by clearTrack.
     */
    private PlacemarkMapObject carPlacemark;
    private PlacemarkMapObject userPlacemark;

    /**
     * Last zoom seen from a gesture, starting at 0; it is compared with each new gesture zoom so
     * that onZoomChanged fires only on a real change.
     */
    private float zoom;
    /**
     * Kept in a field because MapKit holds camera listeners weakly. It reacts only to finished
     * moves (the boolean) that come from gestures, so camera moves made by this class are never
     * reported. For example, a pinch from 12 to 14 calls onZoomChanged(14) and then onMapClicked,
     * while a pan at the same zoom calls only onMapClicked.
     */
    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean b) {
            if (b && cameraUpdateSource == CameraUpdateSource.GESTURES) {
                float zoom = cameraPosition.getZoom();
                if (zoom != YandexMapPresenter.this.zoom) {
                    YandexMapPresenter.this.zoom = zoom;
                    if (listener != null) {
                        listener.onZoomChanged(zoom);
                    }
                }
                if (listener != null) {
                    listener.onMapClicked();
                }
            }
        }
    };

    /**
     * Creates the private placemark collection and locks rotation and tilt gestures. It then
     * registers the camera listener so that gesture changes reach the listener once one is set.
     */
    public YandexMapPresenter(MapView mapView) {

        this.mapView = mapView;

        context = mapView.getContext();

        mapObjects = mapView.getMap().getMapObjects().addCollection();
        mapView.getMap().setRotateGesturesEnabled(false);
        mapView.getMap().setTiltGesturesEnabled(false);
        mapView.getMap().addCameraListener(cameraListener);

    }

    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public void setPadding(int dimension) {
    }

    @Override
    public void setTrafficVisible(boolean visible) {
    }

    /**
     * Jumps without animation and keeps target, azimuth and tilt. The move is not a gesture, so
     * neither the listener nor the cached zoom is told.
     */
    @Override
    public void setZoom(float zoom) {

        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        CameraPosition newPosition = new CameraPosition(cameraPosition.getTarget(), zoom, cameraPosition.getAzimuth(), cameraPosition.getTilt());
        mapView.getMap().move(newPosition);
    }

    /**
     * Shows the multi-track layer and its overlay and hides every single-track and event layer.
     */
    @Override
    public void showTrackRoutesOverlay() {

        if (tracksLayer != null) {
            tracksLayer.setVisible(true);
        }

        if (tracksOverlay != null) {
            tracksOverlay.setVisible(true);
        }

        if (trackLayer != null) {
            trackLayer.setVisible(false);
        }

        if (trackEventsLayer != null) {
            trackEventsLayer.setVisible(false);
        }

        if (pointsLayer != null) {
            pointsLayer.setVisible(false);
        }

        if (eventsLayer != null) {
            eventsLayer.setVisible(false);
        }

    }

    /**
     * Reverses showTrackRoutesOverlay: route, track-event and point layers become visible, while
     * the multi-track layers and the general events layer are hidden.
     */
    @Override
    public void hideControls() {
        if (tracksLayer != null) {
            tracksLayer.setVisible(false);
        }

        if (tracksOverlay != null) {
            tracksOverlay.setVisible(false);
        }

        if (trackLayer != null) {
            trackLayer.setVisible(true);
        }

        if (trackEventsLayer != null) {
            trackEventsLayer.setVisible(true);
        }

        if (pointsLayer != null) {
            pointsLayer.setVisible(true);
        }

        if (eventsLayer != null) {
            eventsLayer.setVisible(false);
        }
    }

    /**
     * Removes both old multi-track layers before building new ones, so repeated calls do not stack
     * copies on the map.
     */
    @Override
    public void showTrackRoutes(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> items, String userId, boolean showRoute) {

        if (tracksLayer != null) {
            tracksLayer.remove();
            tracksLayer = null;
        }

        if (tracksOverlay != null) {
            tracksOverlay.remove();
            tracksOverlay = null;
        }

        tracksLayer = new TracksLayer(context, mapView, tracks, items, userId, this);
        tracksLayer.setVisible(showRoute);


        // Fits the camera to the box that TrackBounds computes over every point list, with a
        // half-second animation. When showRoute is false the layers are built hidden and the
        // camera stays where it is.
        if (showRoute) {
            TrackBounds bounds = new TrackBounds(items);
            BoundingBox box = new BoundingBox(new Point(bounds.minLat, bounds.minLon), new Point(bounds.maxLat, bounds.maxLon));
            CameraPosition position = mapView.getMap().cameraPosition(box);
            mapView.getMap().move(position, new Animation(Animation.Type.SMOOTH, 0.5f), null);
        }


        tracksOverlay = new TracksOverlay(context, mapView, tracks, items);
        tracksOverlay.setVisible(showRoute);

    }

    /**
     * Returns at once for a null or empty list and leaves the previous single-track layers on
     * screen.
     */
    @Override
    public void showTrackPoints(Track track, List<PointOfTrack> points, String userId, boolean showRoute) {


        if (points == null || points.size() <= 0) {
            return;
        }

        // Drops all three single-track layers first, so after the branch below only the layers of
        // one branch exist.
        if (trackLayer != null) {
            trackLayer.remove();
            trackLayer = null;
        }

        if (pointsLayer != null) {
            pointsLayer.remove();
            pointsLayer = null;
        }

        if (trackEventsLayer != null) {
            trackEventsLayer.remove();
            trackEventsLayer = null;
        }

        // A track with a route gets a route line, an events layer and a camera fit, while a track
        // without one gets only a bare points layer.
        if (track.hasRoute()) {

            trackLayer = new TrackRouteLayer(context, mapView, points, userId);
            trackLayer.setVisible(showRoute);

            if (showRoute) {
                TrackBounds bounds = new TrackBounds(points);
                BoundingBox box = new BoundingBox(new Point(bounds.minLat, bounds.minLon), new Point(bounds.maxLat, bounds.maxLon));
                CameraPosition position = mapView.getMap().cameraPosition(box);
                mapView.getMap().move(position, new Animation(Animation.Type.SMOOTH, 0.5f), null);
            }

            trackEventsLayer = new EventsLayer(context, mapView, points, userId, this);
            trackEventsLayer.setVisible(showRoute);

        } else {
            pointsLayer = new TrackPointsLayer(context, mapView, points);
            pointsLayer.setVisible(showRoute);

        }

    }

    /**
     * Hides every layer, including the general events layer.
     */
    @Override
    public void hideEvents() {
        if (tracksLayer != null) {
            tracksLayer.setVisible(false);
        }

        if (tracksOverlay != null) {
            tracksOverlay.setVisible(false);
        }

        if (trackLayer != null) {
            trackLayer.setVisible(false);
        }

        if (trackEventsLayer != null) {
            trackEventsLayer.setVisible(false);
        }

        if (pointsLayer != null) {
            pointsLayer.setVisible(false);
        }

        if (eventsLayer != null) {
            eventsLayer.setVisible(false);
        }
    }


    /**
     * Draws nothing itself and forwards the selection to the listener. Without a listener the call
     * is dropped.
     */
    @Override
    public void showEventMarkers(List<? extends IEvent> events, int position, int total, int size) {
        if (listener != null) {
            listener.onEventsSelected(events, position, total, size);
        }
    }

    /**
     * Places nothing on the map. It animates the camera to centre on the point at the current
     * zoom, with azimuth and tilt reset to 0.
     */
    @Override
    public void addMarker(Double lat, Double lon) {
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        mapView.getMap().move(new CameraPosition(new Point(lat, lon), cameraPosition.getZoom(), 0, 0), new Animation(Animation.Type.SMOOTH, 0.5f), null);
    }

    /**
     * Nulling the fields makes the next moveToPoint or panTo add new placemarks instead of moving
     * ones that were already removed. The layers are untouched.
     */
    @Override
    public void clearTrack() {
        mapObjects.clear();
        userPlacemark = null;
        carPlacemark = null;
    }

    /**
     * Stores the icon for later car placemarks and updates the current one. The anchor (0.5, 1.0)
     * puts the bottom centre of the image on the coordinate, and the cast needs a BitmapDrawable.
     */
    @Override
    public void setMarkerIcon(Drawable drawable) {
        carIcon = drawable;
        if (carPlacemark != null) {
            carPlacemark.setIcon(ImageProvider.fromBitmap(((BitmapDrawable) drawable).getBitmap()));
            carPlacemark.setIconStyle(new IconStyle().setAnchor(new PointF(0.5f, 1.0f)));
        }
    }

    /**
     * The first call creates the car placemark and later calls only move it. Z-index 11 draws it
     * above the user placemark at 10, and the camera does not follow.
     */
    @Override
    public void moveToPoint(Double lat, Double lon) {

        if (carPlacemark == null) {
            carPlacemark = mapObjects.addPlacemark(new Point(lat, lon), ImageProvider.fromBitmap(((BitmapDrawable) carIcon).getBitmap()));
            carPlacemark.setIconStyle(new IconStyle().setAnchor(new PointF(0.5f, 1.0f)));
            carPlacemark.setZIndex(11.0f);
        } else {
            carPlacemark.setGeometry(new Point(lat, lon));
        }
    }

    /**
     * Does not move the camera. It places or moves the user placemark, whose image comes from a
     * drawable resource.
     */
    @Override
    public void panTo(Double latitude, Double longitude) {
        if (userPlacemark == null) {
            userPlacemark = mapObjects.addPlacemark(new Point(latitude, longitude), ImageProvider.fromResource(mapView.getContext(), R.drawable.point_user));
            userPlacemark.setZIndex(10.0f);
        } else {
            userPlacemark.setGeometry(new Point(latitude, longitude));
        }
    }

    /**
     * Callers get null, not an empty list.
     */
    @Override
    public List<String> getAddresses() {
        return null;
    }

    /**
     * Same centring as addMarker, with azimuth and tilt set to 0, but without animation.
     */
    @Override
    public void moveCamera(Double latitude, Double longitude) {
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        mapView.getMap().move(new CameraPosition(new Point(latitude, longitude), cameraPosition.getZoom(), 0, 0));
    }

    @Override
    public boolean isFollowing() {
        return false;
    }

    @Override
    public void setNightMode(boolean nightMode) {
        mapView.getMap().setNightModeEnabled(nightMode);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Rebuilds the general events layer, using the clear flag as its visibility, so clear=false
     * builds it hidden.
     */
    @Override
    public void showEvents(List<Event> events, String eventType, boolean clear) {
        if (eventsLayer != null) {
            eventsLayer.remove();
            eventsLayer = null;
        }
        eventsLayer = new EventsLayer(context, mapView, events, eventType, this);
        eventsLayer.setVisible(clear);
    }

    /**
     * Returns the map's night-mode flag, the same one setNightMode sets.
     */
    @Override
    public boolean isMapLoaded() {
        return mapView.getMap().isNightModeEnabled();
    }

    @Override
    public void showTrack(Track track) {
        if (listener != null) {
            listener.onTrackSelected(track);
        }
    }

    @Override
    public void showTracks(List<Track> tracks, int position, int total, int size) {
        if (listener != null) {
            listener.onTracksSelected(tracks, position, total, size);
        }
    }

    @Override
    public boolean isTrackVisible() {
        return false;
    }

    /**
     * Zooms out one level around the current target over half a second, so zoom 12 becomes 11. The
     * move is not a gesture, so the listener is not told.
     */
    @Override
    public void clearMap() {
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();

        CameraPosition newPosition = new CameraPosition(cameraPosition.getTarget(), cameraPosition.getZoom() - 1, cameraPosition.getAzimuth(), cameraPosition.getTilt());

        mapView.getMap().move(newPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);
    }

    /**
     * Zooms in one level the same way, so zoom 12 becomes 13.
     */
    @Override
    public void resetMap() {
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();

        CameraPosition newPosition = new CameraPosition(cameraPosition.getTarget(), cameraPosition.getZoom() + 1, cameraPosition.getAzimuth(), cameraPosition.getTilt());

        mapView.getMap().move(newPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);
    }

    /**
     * Hides every track layer and leaves only the general events layer visible.
     */
    @Override
    public void hideTrack() {
        if (tracksLayer != null) {
            tracksLayer.setVisible(false);
        }

        if (tracksOverlay != null) {
            tracksOverlay.setVisible(false);
        }

        if (trackLayer != null) {
            trackLayer.setVisible(false);
        }

        if (trackEventsLayer != null) {
            trackEventsLayer.setVisible(false);
        }

        if (pointsLayer != null) {
            pointsLayer.setVisible(false);
        }

        if (eventsLayer != null) {
            eventsLayer.setVisible(true);
        }
    }

    /**
     * Every callback checks for null, so passing null stops all reporting.
     */
    @Override
    public void setListener(TrackMapListener listener) {
        this.listener = listener;
    }
}
