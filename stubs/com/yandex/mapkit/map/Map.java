// Stand-in for Yandex MapKit's com.yandex.mapkit.map.Map (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera and objects of one MapView, in Web Mercator with 256 dp tiles. Moves take effect at
 * once (animations are not played) and are reported to the camera listeners; the view's drags and
 * double taps come in as GESTURES moves, its single taps go to the map object under them. Night mode
 * darkens the view's background.
 */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final float MAX_ZOOM = 21f;
    private static final int DAY_COLOR = 0xFFEDEAE2;
    private static final int NIGHT_COLOR = 0xFF263238;

    private final MapView view;
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0, 0, 0);
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean nightModeEnabled;

    public Map(MapView view) {
        this.view = view;
        view.setBackgroundColor(DAY_COLOR);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        moveTo(position, CameraUpdateSource.APPLICATION, true);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        moveTo(position, CameraUpdateSource.APPLICATION, true);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /**
     * The position that shows the whole box in the view: its centre, at the largest zoom that fits.
     */
    public CameraPosition cameraPosition(BoundingBox box) {
        double x1 = worldX(box.getSouthWest().getLongitude());
        double x2 = worldX(box.getNorthEast().getLongitude());
        double y1 = worldY(box.getSouthWest().getLatitude());
        double y2 = worldY(box.getNorthEast().getLatitude());
        double tile = tileSize();
        double zoomX = log2(Math.max(view.getWidth(), 1) / (tile * Math.abs(x2 - x1)));
        double zoomY = log2(Math.max(view.getHeight(), 1) / (tile * Math.abs(y2 - y1)));
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        Point target = new Point(latitude((y1 + y2) / 2), longitude((x1 + x2) / 2));
        return new CameraPosition(target, zoom, 0, 0);
    }

    public void setNightModeEnabled(boolean enabled) {
        nightModeEnabled = enabled;
        view.setBackgroundColor(enabled ? NIGHT_COLOR : DAY_COLOR);
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    /**
     * A gesture of the view: shifts the camera by (dx, dy) view pixels and changes the zoom by dZoom.
     */
    public void moveByGesture(float dx, float dy, float dZoom, boolean finished) {
        CameraPosition p = cameraPosition;
        double scale = tileSize() * Math.pow(2, p.getZoom());
        double x = worldX(p.getTarget().getLongitude()) + dx / scale;
        double y = worldY(p.getTarget().getLatitude()) + dy / scale;
        x = x - Math.floor(x);
        y = Math.max(0, Math.min(1, y));
        float zoom = Math.max(0, Math.min(MAX_ZOOM, p.getZoom() + dZoom));
        moveTo(new CameraPosition(new Point(latitude(y), longitude(x)), zoom, p.getAzimuth(), p.getTilt()),
                CameraUpdateSource.GESTURES, finished);
    }

    /**
     * A single tap of the view at (x, y): the visible object drawn there is told; false when there
     * is none or no listener takes the tap.
     */
    public boolean tap(float x, float y) {
        MapObject hit = mapObjects.hit(this, x, y);
        return hit != null && hit.tap(screenToWorld(x, y));
    }

    /**
     * The view pixel of a point under the current camera (MapView.worldToScreen asks this).
     */
    public ScreenPoint worldToScreen(Point point) {
        Point target = cameraPosition.getTarget();
        double scale = tileSize() * Math.pow(2, cameraPosition.getZoom());
        return new ScreenPoint(
                (float) ((worldX(point.getLongitude()) - worldX(target.getLongitude())) * scale + view.getWidth() / 2.0),
                (float) ((worldY(point.getLatitude()) - worldY(target.getLatitude())) * scale + view.getHeight() / 2.0));
    }

    Point screenToWorld(float x, float y) {
        Point target = cameraPosition.getTarget();
        double scale = tileSize() * Math.pow(2, cameraPosition.getZoom());
        return new Point(latitude(worldY(target.getLatitude()) + (y - view.getHeight() / 2.0) / scale),
                longitude(worldX(target.getLongitude()) + (x - view.getWidth() / 2.0) / scale));
    }

    /**
     * How far from a line a finger still touches it, in view pixels.
     */
    float touchSlop() {
        return 12 * view.getResources().getDisplayMetrics().density;
    }

    private void moveTo(CameraPosition position, CameraUpdateSource source, boolean finished) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, source, finished);
        }
    }

    private double tileSize() {
        return 256 * view.getResources().getDisplayMetrics().density;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double x) {
        return x * 360 - 180;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
