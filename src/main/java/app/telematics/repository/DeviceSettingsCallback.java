/*
 * Delivers one result string, or an error without any details.
 */
package app.telematics.repository;

public interface DeviceSettingsCallback {
    void onResult(String result);
    void onError();
}
