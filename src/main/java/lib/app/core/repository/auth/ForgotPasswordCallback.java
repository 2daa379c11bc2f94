package lib.app.core.repository.auth;

/**
 * A confirmation code was sent for restoring the password.
 */
public interface ForgotPasswordCallback {
    void onForgotPassword(String tempToken, String requestId, String login);

    void onError(int code);
}
