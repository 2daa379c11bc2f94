/*
 * Runs Yandex MapKit setup and the start/stop calls for a MapView only when the stored map
 * selection equals 3, so a build that shows another map type never touches MapKit. The host calls
 * setApiKey, then initialize, then start and stop in step with its own lifecycle. MapKitFactory
 * expects the key before initialize, and setApiKey sets it without checking the selection.
 */
package ru.dranovik.prizrak.screens.map;

import android.app.Activity;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.mapview.MapView;

import ru.dranovik.prizrak.app.PreferencesStore;

public class MapKitLifecycle {

    private PreferencesStore settings;

    public MapKitLifecycle(PreferencesStore settings) {

        this.settings = settings;
    }

    public void initialize(Activity context) {

        // MapKit is only driven when the selected map type is 3
        if (settings.getSelectedMap() == 3) {
            timber.log.Timber.d("MapKitFactory.initialize");
            MapKitFactory.initialize(context);
        }
    }

    public void setApiKey() {

        timber.log.Timber.d("MapKitFactory.setApiKey");
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");

    }

    /**
     * Starts the shared MapKit instance before the view, while stop reverses the order, view first
     * and factory last, so the two pairs nest.
     */
    public void start(MapView map) {
        if (settings.getSelectedMap() == 3) {
            timber.log.Timber.d("MapKitFactory.onStart");
            MapKitFactory.getInstance().onStart();
            map.onStart();
        }
    }

    public void stop(MapView map) {

        if (settings.getSelectedMap() == 3) {
            timber.log.Timber.d("MapKitFactory.onStop");
            map.onStop();
            MapKitFactory.getInstance().onStop();
        }
    }


}
