/*
 * Lays out the rows built by TrackDateSubheader.addDateHeaders and marks one selected track.
 * getItemLayoutRes checks TrackDateSubheader before Track, because a date row is itself a Track.
 * Any other item, such as EmptyTrackPlaceholder, gets the empty layout. The selection is one
 * field: setSelectedTrack stores it and redraws every row, and bindItem activates the row whose
 * item is that same object.
 */
package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The rows of TrackDateSubheader.addDateHeaders: dates, trips and parkings (current ones in their
 * own layouts), each bound with the device and the click listener. The selected track's row is
 * activated.
 */
public class TrackListAdapter extends ObjectListAdapter {
    private final Device device;
    private final OnTrackClickListener listener;
    /**
     * bindItem matches this by identity, while getSelectedPosition matches it with equals.
     */
    private Track selectedTrack;

    public TrackListAdapter(Device device, OnTrackClickListener listener, List items) {
        super(items.toArray());
        this.device = device;
        this.listener = listener;
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // 69 is the device variable, 35 the click listener.
        holder.binding.setVariable(69, device);
        holder.binding.setVariable(35, listener);
        // Each bind sets activation either way, so a recycled row view does not keep an old
        // selection.
        holder.itemView.setActivated(selectedTrack != null && getItem(position) == selectedTrack);
    }

    @Override
    public int getItemLayoutRes(int position) {
        Object item = getItem(position);
        if (item instanceof TrackDateSubheader) {
            return R.layout.item_track_date_subheader;
        }
        if (item instanceof Track) {
            Track track = (Track) item;
            if (track.isTrip()) {
                // A current track gets the in-progress variant of its trip or parking layout.
                return track.isCurrent() ? R.layout.item_track_inprogress : R.layout.item_track;
            }
            return track.isCurrent() ? R.layout.item_track_parcking_inprogress : R.layout.item_track_parcking;
        }
        return R.layout.item_track_empty;
    }

    public void clearSelection() {
        setSelectedTrack(null);
    }

    public void setSelectedTrack(Track track) {
        selectedTrack = track;
        // Redraws all rows, since both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    /**
     * -1 when no track is selected.
     */
    public int getSelectedPosition() {
        return ((List) getItems()).indexOf(selectedTrack);
    }
}
