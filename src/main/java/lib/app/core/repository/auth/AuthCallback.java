package lib.app.core.repository.auth;

/**
 * Credentials of an account without identification (NILK), made by
 * AuthService.requestNilkRegistration.
 */
public interface AuthCallback {
    void onCredentials(String login, String password);

    void onErrorCode(int code);
}
