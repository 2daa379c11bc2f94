// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObject (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Something in a collection of the map. A hidden object (or one in a hidden collection) is not
 * drawn and gets no taps. A tap goes to the object's listeners, then to its collections' ones.
 */
public abstract class MapObject {
    private final MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private boolean visible = true;
    private Object userData;

    MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    /**
     * The visible object under the view pixel (x, y), or null.
     */
    abstract MapObject hit(Map map, float x, float y);

    boolean tap(Point point) {
        for (MapObject object = this; object != null; object = object.parent) {
            for (MapObjectTapListener listener : new ArrayList<>(object.tapListeners)) {
                if (listener.onMapObjectTap(this, point)) {
                    return true;
                }
            }
        }
        return false;
    }
}
