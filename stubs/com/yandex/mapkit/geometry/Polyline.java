// Stand-in for Yandex MapKit's com.yandex.mapkit.geometry.Polyline (the real SDK is not served by any registry).
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
