/*
 * Gson-mapped feed event holding a type, group, date-time string, coordinates, text and comment,
 * plus flags for importance and an unknown time zone. It implements IEvent with the same getters
 * as PointOfTrack, so both can be handled through that interface. getDate converts the stored
 * string through DateUtils.parseDate each time it is called. Two public string tables list device
 * types and event types.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lib.app.core.util.DateUtils;

@SuppressWarnings("WeakerAccess")
public class Event implements IEvent {

    @SerializedName("is_important")
    private Boolean isImportant;

    @SerializedName("event_id")
    private Long eventId;

    @SerializedName("track_id")
    private Long trackId;

    @SerializedName("event_date_time")
    private String eventDateTime;

    @SerializedName("unknown_time_zone")
    private Boolean unknownTimeZone;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("event_group")
    private String eventGroup;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("text")
    private String text;

    @SerializedName("comment")
    private String comment;

    /**
     * Java allows the trailing comma in an array initializer and it adds no empty entry, so this
     * array has two elements.
     */
    public static final String[] deviceTypes = {
            "Diagnostic",
            "VideoRecorder",
    };

    /**
     * Holds twenty names; the blank lines only group the entries visually and add no elements.
     */
    public static final String[] eventTypes = {
            "GuardOn",
            "GuardOff",
            "Alarm",
            "AlarmBtn",
            "Immobilizer",
            "AntiHiJack",
            "TrigSensor",
            "WarnSensor",
            "RegularProtection",
            "AccessPUKCode",
            "ValetChange",
            "Autolaunch",
            "Heater",
            "Seat",
            "Fan",

            "Diagnostic",
            "Fuel",
            "Speed",


            "Settings",
            "GSMRecover"
    };


    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getDateTime() {
        return eventDateTime;
    }

    @Override
    public Double getLat() {
        return lat;
    }

    @Override
    public String getType() {
        return eventType;
    }
    /**
     * Parses eventDateTime on every call without caching, so a value set through setDateTime shows
     * up at once.
     */
    @Override
    public Date getDate(){
        return DateUtils.parseDate(getDateTime());
    }

    @Override
    public Double getLon() {
        return lon;
    }

    public String getComment() {
        return comment;
    }

    public Long getId() {
        return eventId;
    }

    /**
     * Returns the boxed value as read, which is null when the key was absent, so check it before
     * using it in a condition.
     */
    public Boolean isImportant() {
        return isImportant;
    }

    public Boolean isUnknownTimeZone() {
        return unknownTimeZone;
    }

    public void setDateTime(String dateTime) {
        eventDateTime = dateTime;
    }

    public void setType(String type) {
        eventType = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * String.format uses the default locale here, hence the suppression; a null id printed through
     * %d comes out as the text null.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format("Event[id=%d, type=%s, eventDateTime=%s, text=%s]", getId(), getType(),
                getDateTime(), getText(), getComment());
    }
}
