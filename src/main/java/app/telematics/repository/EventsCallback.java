/*
 * Delivers a loaded list of events, or signals a load error.
 */
package app.telematics.repository;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Event;

public interface EventsCallback {
    void onEventsLoaded(List<Event> events);
    void onEventsError();
}
