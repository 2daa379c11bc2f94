package ru.dranovik.prizrak.screens.track.map.view.yandex.layers;

import android.content.Context;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.panel.format.MapIconFormatter;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * The icon of each event with a type and a place (for a track's points: its begin, end, stops and
 * the like). A tap on an icon picks the events drawn within the touched circle.
 */
public class EventsLayer extends MapLayer {

    public EventsLayer(Context context, MapView mapView, List<? extends IEvent> events, String color, TrackMapView view) {
        super(context, mapView);
        List<IEvent> shown = new ArrayList<>();
        for (IEvent event : events) {
            if (event.getType() != null && hasPlace(event)) {
                addPin(event, MapIconFormatter.getEventIconResIdForEvent(event)).setUserData(event);
                shown.add(event);
            }
        }

        setTapListener((mapObject, point) -> {
            ScreenPoint tapped = mapView.worldToScreen(point);
            List<IEvent> touched = new ArrayList<>();
            for (IEvent event : shown) {
                if (event == mapObject.getUserData() || isTouched(tapped, new Point(event.getLat(), event.getLon()))) {
                    touched.add(event);
                }
            }
            view.showEventMarkers(touched, (int) tapped.getX() - touchSize / 2, (int) tapped.getY() - touchSize / 2, touchSize);
            return true;
        });
    }
}
