/*
 * Row for an event list holding one event, its time as hours and minutes, and a text color. The
 * constructor formats the time once: in UTC when the event's unknown-time-zone flag is true,
 * otherwise in the zone captured when the class loaded. A null date leaves the time empty, and the
 * position starts at 1.
 */
package ru.dranovik.prizrak.screens.events.rows;

import android.graphics.Color;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.dranovik.tecapi.api.entity.telematics.Event;

public class EventRow extends ListRow {
    private Event event = new Event();
    private String time = "";
    private int position = 1;

    /**
     * Every row shares this formatter and each construction changes its zone, so the zone has to
     * be set just before each format call, as the constructor does.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
    /**
     * Captured once at class load, so later changes to the device zone do not reach new rows.
     */
    private static final TimeZone defaultZone = Calendar.getInstance().getTimeZone();

    public EventRow(Event event) {
        this.event = event;

        Date date = this.event.getDate();
        if (date != null) {
            // если у события выставлен этот признак, время показываем в UTC,
            // иначе в часовом поясе устройства
            if (this.event.isUnknownTimeZone() != null && this.event.isUnknownTimeZone()) {
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            } else {
                timeFormat.setTimeZone(defaultZone);
            }
            this.time = timeFormat.format(date);
        }
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    public Event getEvent() {
        return event;
    }

    public String getEventName() {
        return event.getText();
    }

    public int getTextColor() {
        // Important events get red text and all others black.
        return this.event.isImportant() ? Color.RED: Color.BLACK;
    }

    public String getTime() {
        return time;
    }
}
