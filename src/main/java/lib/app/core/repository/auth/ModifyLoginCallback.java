package lib.app.core.repository.auth;

/**
 * A confirmation code was sent to the new login.
 */
public interface ModifyLoginCallback {
    void onModifyLogin(String tempToken, String requestId, String login);

    void onError(int code);
}
