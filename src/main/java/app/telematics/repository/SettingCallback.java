/*
 * Delivers a setting result string, or signals an error without details.
 */
package app.telematics.repository;

public interface SettingCallback {
    void onResult(String result);
    void onError();
}
