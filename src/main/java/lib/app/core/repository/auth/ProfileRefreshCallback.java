package lib.app.core.repository.auth;

/**
 * The account was logged out.
 */
public interface ProfileRefreshCallback {
    void onLogout();
}
