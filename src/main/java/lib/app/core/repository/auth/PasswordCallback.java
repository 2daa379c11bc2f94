package lib.app.core.repository.auth;

/**
 * Result of changing the password of the logged-in account.
 */
public interface PasswordCallback {
    void onPasswordChanged(Boolean result);

    void onError(int code);
}
