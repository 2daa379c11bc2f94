/*
 * Receives account info with a nullable track logging flag, or failure.
 */
package app.telematics.repository;

public interface AccountCallback {
    void onAccountInfo(Boolean trackLogging);
    void onAccountInfoError();
}
