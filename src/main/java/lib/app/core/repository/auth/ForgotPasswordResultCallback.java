package lib.app.core.repository.auth;

/**
 * Result of confirming a password restore by code.
 */
public interface ForgotPasswordResultCallback {
    void onForgotPasswordResult(Boolean result);

    void onError(int code);
}
