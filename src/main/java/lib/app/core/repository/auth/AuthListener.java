package lib.app.core.repository.auth;

/**
 * Result of logging in with the stored credentials (AuthService.login). Negative error codes
 * mean the server was not reached.
 */
public interface AuthListener {
    void onLoginSuccessful();

    void onLoginRequired();

    void onLoginError(int code);
}
