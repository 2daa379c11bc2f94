/*
 * Delivers a registration result and reason, or an error without details.
 */
package app.telematics.repository;

public interface RegistrationCallback {
    void onRegistrationResult(String result, String reason);
    void onError();
}
