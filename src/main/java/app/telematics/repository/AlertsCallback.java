/*
 * Reports a saved-alerts result string, or that saving alerts failed.
 */
package app.telematics.repository;

public interface AlertsCallback {
    void onAlertsSaved(String result);
    void onAlertsSaveError();
}
