/*
 * Delivers notifications keyed by string in a LinkedHashMap, which keeps insertion order, or an
 * error.
 */
package app.telematics.repository;

import java.util.LinkedHashMap;

import ru.dranovik.tecapi.api.entity.telematics.Notification;

public interface CustomNotificationsCallback {
    void onNotificationsLoaded(LinkedHashMap<String, Notification> notifications);
    void onNotificationsError();
}
