package ru.dranovik.prizrak.screens.track.events;

import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * Told of a track picked in a list.
 */
public interface OnTrackClickListener {
    void onTrackSelected(Track track);
}
