// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObjectTapListener (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    /**
     * mapObject is the object tapped (also for a listener on one of its collections); true stops
     * the tap from going on to the collections above.
     */
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
