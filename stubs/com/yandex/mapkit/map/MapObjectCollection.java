// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObjectCollection (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree of map objects: placemarks and nested collections. clear() empties this collection only.
 */
public class MapObjectCollection {
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private final List<MapObjectCollection> collections = new ArrayList<>();

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        collections.add(collection);
        return collection;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, image);
        placemarks.add(placemark);
        return placemark;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public void clear() {
        placemarks.clear();
        collections.clear();
    }
}
