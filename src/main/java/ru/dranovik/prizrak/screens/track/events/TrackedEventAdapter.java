package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * The events under a tap on the map (events or points of a track), in the events list's rows.
 */
public class TrackedEventAdapter extends EventAdapter {

    public TrackedEventAdapter(Device device, List items) {
        super(device, items);
    }
}
