package ru.dranovik.tecapi.api.entity.telematics;

import java.util.Date;

/**
 * Something that happened at a place and time: an event or a point of a track.
 */
public interface IEvent {
    Date getDate();

    String getDateTime();

    Double getLat();

    Double getLon();

    String getText();

    String getType();
}
