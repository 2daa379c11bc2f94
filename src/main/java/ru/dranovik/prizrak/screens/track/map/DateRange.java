/*
 * Holds a mutable time span in epoch milliseconds that callers can copy, or change one end at a
 * time.
 */
package ru.dranovik.prizrak.screens.track.map;

import java.util.Calendar;
import java.util.Date;

/**
 * A time span [start, end) in milliseconds, picked for the tracks and events.
 */
public class DateRange {
    private long start;
    private long end;

    public DateRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public DateRange(DateRange range) {
        // Copies the two values, so later changes to either range do not affect the other.
        copyFrom(range);
    }

    /**
     * The whole day of the date, from its midnight to the next.
     */
    public DateRange(Date date) {
        // Uses the device's default time zone, so the bounds fall on local midnights.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        start = calendar.getTimeInMillis();
        // Adding a calendar day rather than 24 hours keeps the end at the next midnight even on a
        // 23 or 25 hour day when daylight saving changes.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        end = calendar.getTimeInMillis();
    }

    public void copyFrom(DateRange range) {
        start = range.start;
        end = range.end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return new Date(start) + " - " + new Date(end);
    }
}
