package lib.app.core.repository.auth;

/**
 * A confirmation code was sent for a new account.
 */
public interface RegistrationCallback {
    void onRegistration(String tempToken, String requestId, String login);

    void onError(int code);
}
