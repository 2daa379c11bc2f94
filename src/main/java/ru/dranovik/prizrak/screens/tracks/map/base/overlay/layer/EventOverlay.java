/*
 * An osmdroid itemized overlay with one item for each event that has a type and a place. A
 * parallel list keeps the events in the same order as the items. On a confirmed single tap, each
 * item's icon is hit-tested at the finger's pixel. The events hit are reported to the view with a
 * touch circle centred on the tap.
 */
package ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer;

import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.panel.format.MapIconFormatter;
import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * The icon of each event with a type and a place (for a track's points: its begin, end, stops and
 * the like), centred on it. A tap picks the events whose icons are under the finger.
 */
public class EventOverlay extends StartIconOverlay {
    private static final int TOUCH_DP = 40;

    /**
     * Index i here matches getItem(i), because events are added in step with their items. That is
     * how a hit item is mapped back to its event.
     */
    private final List<IEvent> shown = new ArrayList<>();
    private final TrackMapView view;
    private final int touchSize;

    public EventOverlay(MapView mapView, List<? extends IEvent> events, String color, TrackMapView view) {
        // The small pin is only the default marker; each item gets its own event icon below.
        super(ContextCompat.getDrawable(mapView.getContext(), R.drawable.pin_small));
        this.view = view;
        touchSize = TrackMapUtils.dpToPx(mapView.getContext(), TOUCH_DP);
        for (IEvent event : events) {
            if (event.getType() != null && event.getLat() != null && event.getLon() != null) {
                OverlayItem item = new OverlayItem(event.getType(), event.getText(), new GeoPoint(event.getLat(), event.getLon()));
                item.setMarker(ContextCompat.getDrawable(mapView.getContext(), MapIconFormatter.getEventIconResIdForEvent(event)));
                // The centre hotspot puts the middle of the icon, not its bottom edge, on the
                // event's place.
                item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
                shown.add(event);
                addItem(item);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        // A disabled overlay lets the tap pass on to other overlays.
        if (!isEnabled()) {
            return false;
        }
        List<IEvent> touched = new ArrayList<>();
        for (int i = 0; i < size(); i++) {
            if (isEventOnItem(getItem(i), (int) event.getX(), (int) event.getY(), mapView)) {
                touched.add(shown.get(i));
            }
        }
        if (!touched.isEmpty()) {
            // The circle's left and top are the tap minus half its size; with 40 dp at a density
            // of 3 that is 120 px, so a tap at (300, 500) gives (240, 440).
            view.showEventMarkers(touched, (int) event.getX() - touchSize / 2, (int) event.getY() - touchSize / 2, touchSize);
        }
        // If nothing is hit, returning false leaves the tap to other overlays and the map.
        return !touched.isEmpty();
    }
}
