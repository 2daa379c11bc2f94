package lib.app.core.repository.auth;

/**
 * Result of a login by password, by token, as demo, or after a password restore: the
 * credentials now in use.
 */
public interface LoginCallback {
    void onLoginSuccess(String login, String password);

    void onError(int code);
}
