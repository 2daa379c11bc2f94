/*
 * Delivers a result string with a reason string, or an error.
 */
package app.telematics.repository;

public interface DeviceInfoCallback {
    void onResult(String result, String reason);
    void onError();
}
