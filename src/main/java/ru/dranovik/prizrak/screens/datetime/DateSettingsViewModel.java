/*
 * Holds a date and time as separate observable fields for binding to pickers: year, zero-based
 * month, day, hour and minute. It converts between these fields and a Date. setDate splits a Date
 * into the fields and marks the screen enabled. getDate rebuilds a Date from whatever the fields
 * hold at that moment.
 */
package ru.dranovik.prizrak.screens.datetime;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import java.util.Calendar;
import java.util.Date;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class DateSettingsViewModel extends BindingBase {
    public ObservableBoolean isDateSet = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(false);

    public ObservableInt year = new ObservableInt();
    public ObservableInt month = new ObservableInt();
    public ObservableInt day = new ObservableInt();

    public ObservableInt hour = new ObservableInt();
    public ObservableInt minute = new ObservableInt();

    /**
     * Starts from the current instant and overwrites year through minute, so seconds keep the
     * current time's value and only milliseconds are zeroed. Month uses Calendar's zero-based
     * numbering, so 0 is January.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year.get());
        calendar.set(Calendar.MONTH, month.get());
        calendar.set(Calendar.DATE, day.get());
        calendar.set(Calendar.HOUR_OF_DAY, hour.get());
        calendar.set(Calendar.MINUTE, minute.get());
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Stores the month zero-based, as Calendar reports it, so feeding these fields back through
     * getDate yields the same year, month, day, hour and minute.
     */
    public void setDate(Date date) {
        enabled.set(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.set(calendar.get(Calendar.YEAR));
        month.set(calendar.get(Calendar.MONTH));
        day.set(calendar.get(Calendar.DAY_OF_MONTH));
        hour.set(calendar.get(Calendar.HOUR_OF_DAY));
        minute.set(calendar.get(Calendar.MINUTE));
    }
}
