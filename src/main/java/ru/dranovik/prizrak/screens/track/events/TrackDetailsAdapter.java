/*
 * Lays out one track's events as a timeline: the row's position picks the first, middle or last
 * layout, and the track's isTrip picks the trip or parking variant of each. Every bound row also
 * gets the device.
 */
package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The commented points of one track, as a timeline: the first and last rows have their own
 * layouts, and a parking uses the parking ones.
 */
public class TrackDetailsAdapter extends ObjectListAdapter {
    private final Device device;
    private final Track track;

    public TrackDetailsAdapter(Device device, Track track, List<IEvent> items) {
        super(items.toArray());
        this.device = device;
        this.track = track;
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(69, device);
    }

    @Override
    public int getItemLayoutRes(int position) {
        // Read from the whole track, so every row uses the same variant.
        boolean trip = track.isTrip();
        // Position 0 is checked first, so a list with one item gets the first layout, not the
        // last.
        if (position == 0) {
            return trip ? R.layout.item_track_detail_first : R.layout.item_track_detail_parking_first;
        }
        // E.g. with 5 items, position 4 gets the last layout and positions 1 to 3 the middle one.
        if (position == getItemCount() - 1) {
            return trip ? R.layout.item_track_detail_last : R.layout.item_track_detail_parking_last;
        }
        return trip ? R.layout.item_track_detail : R.layout.item_track_detail_parking;
    }
}
