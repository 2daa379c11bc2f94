/*
 * Fingerprint authenticator that reports no hardware and no ability to authenticate, and ignores
 * callbacks and start requests.
 */
package ru.dranovik.prizrak.app.fingerprint;

public class NoopFingerprintAuthenticator implements FingerprintAuthenticator {
    @Override
    public void startAuthentication() {
    }

    @Override
    public boolean canAuthenticate() {
        return false;
    }

    @Override
    public void setCallback(FingerprintCallback callback) {
    }

    @Override
    public boolean isHardwareAvailable() {
        return false;
    }
}
