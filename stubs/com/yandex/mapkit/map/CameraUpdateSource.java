// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraUpdateSource (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

public enum CameraUpdateSource {
    GESTURES,
    APPLICATION
}
