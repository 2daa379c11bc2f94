// Stand-in for Yandex MapKit's com.yandex.mapkit.map.PlacemarkMapObject (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/**
 * A placemark keeps its point, icon, icon style and z-index; the stand-in map view draws none.
 */
public class PlacemarkMapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();
    private float zIndex;

    PlacemarkMapObject(Point geometry, ImageProvider icon) {
        this.geometry = geometry;
        this.icon = icon;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
