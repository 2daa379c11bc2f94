/*
 * Reuses TrackListAdapter's binding and selection but picks short layouts by Track.isTrip. Every
 * item is cast to Track, so the list may hold only tracks; a date row, being a Track, gets a trip
 * or parking layout too.
 */
package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The short rows of the tracks under a tap on the map.
 */
public class MiniTrackAdapter extends TrackListAdapter {

    public MiniTrackAdapter(Device device, OnTrackClickListener listener, List<Track> tracks) {
        super(device, listener, tracks);
    }

    @Override
    public int getItemLayoutRes(int position) {
        return ((Track) getItem(position)).isTrip() ? R.layout.item_track_mini : R.layout.item_track_parcking_mini;
    }
}
