/*
 * Delivers a result with reason, sms value, login and password, or an error.
 */
package app.telematics.repository;

public interface RegistrationResultCallback {
    void onRegistrationResult(String result, String reason, String sms, String login, String password);
    void onError();
}
