/*
 * Row for an event list showing the event's day, month, four-digit year and weekday name in the
 * default locale. A null event date leaves the text empty, and the position starts at 0.
 */
package ru.dranovik.prizrak.screens.events.rows;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.dranovik.tecapi.api.entity.telematics.Event;

public class DateRow extends ListRow {
    private String date = "";
    private int position = 0;

    /**
     * Built once, when the class loads, with the locale that is the default at that time.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy - EEEE", Locale.getDefault());

    public DateRow(Event event) {
        Date d = event.getDate();
        if (d != null) {
            this.date = dateFormat.format(d);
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

    public String getDate() {
        return date;
    }
}
