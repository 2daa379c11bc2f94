package core.data.api.account;

/**
 * Result of removing the account (AuthService.removeProfile): success, or the error code to show.
 */
public interface RemoveIlkView {
    void onSuccess();

    void showMessage(int code);
}
