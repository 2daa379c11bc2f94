/*
 * Delivers a loaded list of tracks, or signals a load error.
 */
package app.telematics.repository;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Track;

public interface TracksCallback {
    void onTracksLoaded(List<Track> tracks);
    void onTracksError();
}
