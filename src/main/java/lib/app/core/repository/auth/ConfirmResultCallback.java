package lib.app.core.repository.auth;

/**
 * Result of confirming a registration by code.
 */
public interface ConfirmResultCallback {
    void onConfirmResult(Boolean result);

    void onError(int code);
}
