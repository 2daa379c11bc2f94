package lib.app.core.repository.auth;

/**
 * Result of confirming a new login by code.
 */
public interface ContactChangedCallback {
    void onContactChanged(Boolean result);

    void onError(int code);
}
