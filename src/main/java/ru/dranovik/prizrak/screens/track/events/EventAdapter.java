/*
 * Shows a mixed list of date rows and events. The item array is made once at construction, each
 * row's layout is chosen by its item's type, and every bound row also gets the device.
 */
package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * The rows of EventDateSubheader.addDateHeaders: dates and events, bound with the device.
 */
public class EventAdapter extends ObjectListAdapter {
    private final Device device;

    public EventAdapter(Device device, List items) {
        // toArray makes a snapshot, so later changes to the list do not reach the adapter.
        super(items.toArray());
        this.device = device;
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(69, device);
    }

    @Override
    public int getItemLayoutRes(int position) {
        // Any item that is not a date row gets the event layout.
        return getItem(position) instanceof EventDateSubheader
                ? R.layout.item_track_event_date_subheader : R.layout.item_track_event;
    }
}
