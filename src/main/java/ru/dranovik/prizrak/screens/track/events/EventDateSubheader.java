package ru.dranovik.prizrak.screens.track.events;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.app.core.util.DateUtils;

import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * The date row above the events of one day: an event at the time of the day's first event with
 * no place, type or text.
 */
public class EventDateSubheader implements IEvent {
    private final String dateTime;

    private EventDateSubheader(IEvent event) {
        dateTime = event.getDateTime();
    }

    public static List<Object> addDateHeaders(List<Event> events) {
        return addDateHeaders2(events);
    }

    /**
     * The events with a date row before the first one and before each that happened on another
     * day than the event above it.
     */
    public static List<Object> addDateHeaders2(List<? extends IEvent> events) {
        List<Object> items = new ArrayList<>();
        Date previous = null;
        for (IEvent event : events) {
            Date date = event.getDate();
            if (items.isEmpty() || (date != null && (previous == null || !DateUtils.isSameDay(date, previous)))) {
                items.add(new EventDateSubheader(event));
            }
            previous = date;
            items.add(event);
        }
        return items;
    }

    @Override
    public Date getDate() {
        return DateUtils.parseDate(dateTime);
    }

    @Override
    public String getDateTime() {
        return dateTime;
    }

    @Override
    public Double getLat() {
        return null;
    }

    @Override
    public Double getLon() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }
}
