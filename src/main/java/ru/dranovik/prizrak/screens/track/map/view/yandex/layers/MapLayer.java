package ru.dranovik.prizrak.screens.track.map.view.yandex.layers;

import android.content.Context;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * The map objects of one layer, in a collection of their own, so they are shown, hidden and
 * removed together.
 */
abstract class MapLayer {
    /**
     * Size of the touched circle reported with a tap.
     */
    private static final int TOUCH_DP = 40;

    protected final Context context;
    protected final MapView mapView;
    protected final MapObjectCollection objects;
    protected final int touchSize;
    /**
     * MapKit keeps tap listeners weakly, so the layer holds its own.
     */
    protected MapObjectTapListener tapListener;

    MapLayer(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        objects = mapView.getMap().getMapObjects().addCollection();
        touchSize = TrackMapUtils.dpToPx(context, TOUCH_DP);
    }

    public void setVisible(boolean visible) {
        objects.setVisible(visible);
    }

    public void remove() {
        mapView.getMap().getMapObjects().remove(objects);
    }

    protected void setTapListener(MapObjectTapListener listener) {
        tapListener = listener;
        objects.addTapListener(listener);
    }

    protected PlacemarkMapObject addPin(IEvent point, int iconRes) {
        return objects.addPlacemark(new Point(point.getLat(), point.getLon()), ImageProvider.fromResource(context, iconRes));
    }

    /**
     * Whether the point is drawn within the touched circle around the tapped pixel.
     */
    protected boolean isTouched(ScreenPoint tapped, Point point) {
        ScreenPoint at = mapView.worldToScreen(point);
        return Math.hypot(at.getX() - tapped.getX(), at.getY() - tapped.getY()) <= touchSize / 2f;
    }

    static boolean hasPlace(IEvent point) {
        return point.getLat() != null && point.getLon() != null;
    }

    static List<Point> toPoints(List<? extends IEvent> points) {
        List<Point> line = new ArrayList<>();
        for (IEvent point : points) {
            if (hasPlace(point)) {
                line.add(new Point(point.getLat(), point.getLon()));
            }
        }
        return line;
    }
}
