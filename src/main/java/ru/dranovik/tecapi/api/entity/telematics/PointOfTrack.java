/*
 * Gson-mapped point of a track that implements IEvent with the same getters as Event, so both can
 * be handled through that interface. Besides the event fields it carries a separate time string
 * and a speed value. getDate parses eventDateTime through DateUtils.parseDate on every call, and
 * toString returns the JSON form.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import lib.app.core.util.DateUtils;

@SuppressWarnings("WeakerAccess")
public class PointOfTrack implements IEvent, Serializable {

    @SerializedName("time")
    private String time;

    @SerializedName("event_id")
    private Long eventId;

    @SerializedName("event_date_time")
    private String eventDateTime;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("event_group")
    private String eventGroup;

    @SerializedName("text")
    private String text;

    @SerializedName("comment")
    private String comment;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    /**
     * A boxed Integer with no getter; it shows up in the JSON output of toString.
     */
    @SerializedName("speed")
    private Integer speed;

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
     * Parses event_date_time; the time field above is exposed separately through getTime and is
     * not used here.
     */
    @Override
    public Date getDate() {
        return DateUtils.parseDate(getDateTime());
    }

    @Override
    public Double getLon() {
        return lon;
    }

    public String getComment() {
        return comment;
    }

    public Long getEventId() {
        return eventId;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
