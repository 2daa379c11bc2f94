// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory (the real SDK is not served by any registry).
package com.yandex.mapkit;

import android.content.Context;

/**
 * Holds the API key (no service checks it here) and the one MapKit instance. initialize must run
 * before getInstance.
 */
public class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
