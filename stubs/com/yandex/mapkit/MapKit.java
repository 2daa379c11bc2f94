// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKit (the real SDK is not served by any registry).
package com.yandex.mapkit;

/**
 * The MapKit instance. The stand-in loads no tiles and tracks no location, so starting it only
 * records that it runs.
 */
public class MapKit {
    private boolean running;

    public void onStart() {
        running = true;
    }

    public void onStop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
