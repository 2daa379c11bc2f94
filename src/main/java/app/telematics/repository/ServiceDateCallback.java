/*
 * Delivers a loaded Date, or signals that it could not load.
 */
package app.telematics.repository;

import java.util.Date;

public interface ServiceDateCallback {
    void onDateLoaded(Date date);
    void onDateError();
}
