/*
 * Delivers one result string, or signals an error without details.
 */
package app.telematics.repository;

public interface ParameterCallback {
    void onResult(String result);
    void onError();
}
