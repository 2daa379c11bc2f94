package ru.dranovik.prizrak.screens.track.events;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.app.core.util.DateUtils;

import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The date row above the tracks of one day. It stands in the list as a track with no id that
 * begins when the day's first track begins, so the track formatters give its date.
 */
public class TrackDateSubheader extends Track {
    private final String beginTime;

    private TrackDateSubheader(Track track) {
        beginTime = track.getBeginTime();
    }

    @Override
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * The tracks with a date row before the first one and before each that begins on another day
     * than the track above it; an empty list gets the empty-list row.
     */
    public static List<Object> addDateHeaders(List<Track> tracks) {
        List<Object> items = new ArrayList<>();
        Date previous = null;
        for (Track track : tracks) {
            Date date = DateUtils.parseDate(track.getBeginTime());
            if (items.isEmpty() || (date != null && (previous == null || !DateUtils.isSameDay(date, previous)))) {
                items.add(new TrackDateSubheader(track));
            }
            previous = date;
            items.add(track);
        }
        if (items.isEmpty()) {
            items.add(new EmptyTrackPlaceholder());
        }
        return items;
    }
}
