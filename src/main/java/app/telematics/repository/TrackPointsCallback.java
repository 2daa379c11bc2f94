/*
 * Delivers track points grouped under Long keys in insertion order, or signals an error.
 */
package app.telematics.repository;

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

public interface TrackPointsCallback {
    void onTrackPointsLoaded(LinkedHashMap<Long, List<PointOfTrack>> points);
    void onTrackPointsError();
}
