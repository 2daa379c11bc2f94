// Stand-in for Yandex MapKit's com.yandex.mapkit.map.PlacemarkMapObject (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/**
 * A placemark keeps its point, icon, icon style and z-index; the stand-in map view draws none. A tap
 * on its icon (placed by the style's anchor, centred by default) hits it.
 */
public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();
    private float zIndex;

    PlacemarkMapObject(MapObjectCollection parent, Point geometry, ImageProvider icon) {
        super(parent);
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

    @Override
    MapObject hit(Map map, float x, float y) {
        Bitmap image = icon.getImage();
        PointF anchor = iconStyle.getAnchor() != null ? iconStyle.getAnchor() : new PointF(0.5f, 0.5f);
        ScreenPoint at = map.worldToScreen(geometry);
        float left = at.getX() - anchor.x * image.getWidth();
        float top = at.getY() - anchor.y * image.getHeight();
        return x >= left && x <= left + image.getWidth() && y >= top && y <= top + image.getHeight() ? this : null;
    }
}
