/*
 * Maps device colour names and telematics event type names to drawable resource ids for map icons,
 * and turns an event's date-time string into display text. getDeviceColorResId and
 * getEventIconResIdForEvent only read a string from their argument and pass it to the string-keyed
 * lookups. The two date methods parse through DateUtils and format with one of two shared static
 * patterns. They return null whenever the string is absent or does not parse.
 */
package ru.dranovik.prizrak.screens.panel.format;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

import lib.app.core.util.DateUtils;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * MapIconFormatter
 */

@SuppressLint("SimpleDateFormat")
public class MapIconFormatter {

    /**
     * Hours and minutes on a 24-hour clock, e.g. 14:05; used only by formatTimeString.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Unpadded day of month plus full month name in the default locale, e.g. 3 March; used by
     * formatEventTime.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d MMMM");

    // --- device ---

    public static int getTrackColorResId(String color) {
        // Only a null colour becomes blue; any other name not matched below, such as "teal",
        // reaches the final return and gets the pink circle.
        if (color == null) {
            color = "blue";
        }
        if ("blue".equals(color)) {
            return R.drawable.track_circle_blue;
        } else if ("brown".equals(color)) {
            return R.drawable.track_circle_brown;
        } else if ("green".equals(color)) {
            return R.drawable.track_circle_green;
        } else if ("lime".equals(color)) {
            return R.drawable.track_circle_lime;
        } else if ("orange".equals(color)) {
            return R.drawable.track_circle_orange;
        } else if ("pink".equals(color)) {
            return R.drawable.track_circle_pink;
        } else if ("purple".equals(color)) {
            return R.drawable.track_circle_purple;
        } else if ("red".equals(color)) {
            return R.drawable.track_circle_red;
        } else if ("yellow".equals(color)) {
            return R.drawable.track_circle_yellow;
        }
        return R.drawable.track_circle_pink;
    }

    public static int getDeviceColorResId(Device device) {
        // device is dereferenced directly, so it must be non-null; a null colour on it still
        // resolves to blue through the lookup.
        return getTrackColorResId(device.getColor());
    }

    // --- track, stay and halt ---

    public static String formatEventTime(IEvent event) {
        // Despite the name, the result is the event's day and month, e.g. 3 March, not a clock
        // time; it is null when there is no date-time or DateUtils gives no date.
        if (event.getDateTime() != null && event.getDateTime() != null) {
            Date date = DateUtils.parseDate(event.getDateTime());
            if (date != null) {
                return DAY_FORMAT.format(date);
            }
        }
        return null;
    }

    public static int getEventIconResId(String eventTypeName) {
        // Each comparison puts the literal first, so a null type does not throw and falls through
        // like any unknown name to the speed icon; parking begin and end reuse the track begin and
        // end icons.
        if ("GuardOn".equals(eventTypeName)) {
            return R.drawable.ic_event_guard_on;
        } else if ("GuardOff".equals(eventTypeName)) {
            return R.drawable.ic_event_guard_off;
        } else if ("BeginTrack".equals(eventTypeName)) {
            return R.drawable.ic_track_begin;
        } else if ("EndTrack".equals(eventTypeName)) {
            return R.drawable.ic_track_end;
        } else if ("BeginStopOver".equals(eventTypeName)) {
            return R.drawable.ic_event_stopover_begin;
        } else if ("EndStopOver".equals(eventTypeName)) {
            return R.drawable.ic_event_stopover_end;
        } else if ("Speed".equals(eventTypeName)) {
            return R.drawable.ic_event_speed;
        } else if ("BeginParking".equals(eventTypeName)) {
            return R.drawable.ic_track_begin;
        } else if ("EndParking".equals(eventTypeName)) {
            return R.drawable.ic_track_end;
        }
        return R.drawable.ic_event_speed;
    }

    public static int getEventIconResIdForEvent(IEvent event) {
        // event must be non-null; its type string goes through the same lookup, so unrecognised
        // types also get the speed icon.
        return getEventIconResId(event.getType());
    }

    /**
     * Время события в формате ЧЧ:мм
     */
    public static String formatEventDate(IEvent event) {
        // The result is the clock time, e.g. 14:05, while formatEventTime gives the day; missing
        // and unparseable values both come back as null.
        return formatTimeString(event.getDateTime());
    }

    // --- utils ---

    /**
     * Форматирует из формата timeString в правильный
     * @param timeString - формат времени
     * @return - отформатированный timeString
     */
    private static String formatTimeString(String timeString) {
        if (timeString != null) {
            Date date = DateUtils.parseDate(timeString);
            // The null check on the parse result keeps format from receiving null; every failure
            // path ends at the single null return below.
            String dateString = date != null ? TIME_FORMAT.format(date) : null;
            if (dateString != null) {
                return dateString;
            }
        }
        return null;
    }
}
