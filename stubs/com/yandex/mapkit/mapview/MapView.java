// Stand-in for Yandex MapKit's com.yandex.mapkit.mapview.MapView (the real SDK is not served by any registry).
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;

/**
 * A plain view holding a Map; no tiles are drawn. A drag pans the camera and a double tap zooms in
 * one level, both reported to the map's camera listeners as gestures; a single tap goes to the map
 * object under it.
 */
public class MapView extends View {
    private final Map map = new Map(this);
    private final GestureDetector gestures;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                dragging = true;
                map.moveByGesture(dx, dy, 0, false);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return map.tap(e.getX(), e.getY());
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                map.moveByGesture(0, 0, 1, true);
                return true;
            }
        });
    }

    public Map getMap() {
        return map;
    }

    public ScreenPoint worldToScreen(Point point) {
        return map.worldToScreen(point);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        if (dragging && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            map.moveByGesture(0, 0, 0, true);
        }
        return handled || super.onTouchEvent(event);
    }
}
