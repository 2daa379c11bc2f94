/*
 * Delivers a time result as a string, or a bare error.
 */
package app.telematics.repository;

public interface TimeCallback {
    void onResult(String result);
    void onError();
}
