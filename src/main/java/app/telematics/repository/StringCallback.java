/*
 * Generic callback: one result string on success, or a bare error.
 */
package app.telematics.repository;

public interface StringCallback {
    void onResult(String result);
    void onError();
}
