/*
 * Contract for fingerprint unlock: check availability, register a callback, then start
 * authentication.
 */
package ru.dranovik.prizrak.app.fingerprint;

public interface FingerprintAuthenticator {
    void startAuthentication();

    boolean canAuthenticate();

    void setCallback(FingerprintCallback callback);

    boolean isHardwareAvailable();
}
