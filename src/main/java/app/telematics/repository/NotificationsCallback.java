/*
 * Delivers a list of Alert entities, or signals that loading failed.
 */
package app.telematics.repository;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Alert;

public interface NotificationsCallback {
    void onAlertsLoaded(List<Alert> alerts);
    void onAlertsError();
}
