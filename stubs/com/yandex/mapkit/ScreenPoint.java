// Stand-in for Yandex MapKit's com.yandex.mapkit.ScreenPoint (the real SDK is not served by any registry).
package com.yandex.mapkit;

/**
 * A position in view pixels.
 */
public class ScreenPoint {
    private final float x;
    private final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
