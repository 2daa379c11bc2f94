// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraListener (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished);
}
