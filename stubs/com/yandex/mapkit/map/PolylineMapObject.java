// Stand-in for Yandex MapKit's com.yandex.mapkit.map.PolylineMapObject (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Polyline;

import java.util.List;

/**
 * A line through points; a tap within half its stroke plus the map's touch slop hits it.
 */
public class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private int strokeColor = 0xFF0066FF;
    private float strokeWidth = 5f;

    PolylineMapObject(MapObjectCollection parent, Polyline geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Only stores the colour, since nothing in this stub draws the line, whereas MapKit renders
     * the polyline in it.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    MapObject hit(Map map, float x, float y) {
        List<com.yandex.mapkit.geometry.Point> points = geometry.getPoints();
        float reach = strokeWidth / 2 + map.touchSlop();
        for (int i = 0; i + 1 < points.size(); i++) {
            ScreenPoint a = map.worldToScreen(points.get(i));
            ScreenPoint b = map.worldToScreen(points.get(i + 1));
            float dx = b.getX() - a.getX();
            float dy = b.getY() - a.getY();
            float length = dx * dx + dy * dy;
            float t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.getX()) * dx + (y - a.getY()) * dy) / length));
            if (Math.hypot(a.getX() + t * dx - x, a.getY() + t * dy - y) <= reach) {
                return this;
            }
        }
        return null;
    }
}
