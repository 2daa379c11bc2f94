// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObjectCollection (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree of map objects: placemarks, polylines and nested collections, drawn in the order they
 * were added. clear() empties this collection only.
 */
public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(MapObjectCollection parent) {
        super(parent);
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection(this));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return add(new PlacemarkMapObject(this, point, image));
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        return add(new PolylineMapObject(this, polyline));
    }

    public void remove(MapObject mapObject) {
        children.remove(mapObject);
    }

    /**
     * What this collection holds (not in the real SDK, which hands them out through a visitor).
     */
    public List<MapObject> getChildren() {
        return children;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) {
                placemarks.add((PlacemarkMapObject) child);
            }
        }
        return placemarks;
    }

    public void clear() {
        children.clear();
    }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        return child;
    }

    /**
     * The last drawn visible object under the pixel.
     */
    @Override
    MapObject hit(Map map, float x, float y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            MapObject hit = children.get(i).isVisible() ? children.get(i).hit(map, x, y) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
