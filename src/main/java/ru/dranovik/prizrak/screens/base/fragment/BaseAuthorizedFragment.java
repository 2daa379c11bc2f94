package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Handler;

import lib.app.core.repository.auth.AuthListener;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import timber.log.Timber;

import ru.dranovik.prizrak.screens.ActivityNavigator;

/**
 * Logs in on start unless in SMS mode. Retries after some errors and sends the user
 * to LK when login is required.
 */
public abstract class BaseAuthorizedFragment extends BaseFragment implements AuthListener {

    // Задержка перед повторной попыткой входа, мс
    private static final int RECONNECT_INTERVAL_MS = 7000;

    AuthService loginPresenter;
    SessionStore session;

    private Handler handler = new Handler();
    private Runnable bindRetry = this::retryBind;

    private void retryBind() {
        Timber.d("Start retry doLogin() after %d ms", RECONNECT_INTERVAL_MS);
        doLogin();
    }

    @Override
    public void onLoginSuccessful() {
        Timber.d("onLoginSuccessful");
        onAuthorized();
        // Drops any queued retry after success, so doLogin does not run again.
        handler.removeCallbacksAndMessages(null);
    }

    public abstract void onAuthorized();

    public void doLogin() {
        Timber.d("doLogin");
        loginPresenter.login(this);
    }

    @Override
    public void onLoginRequired() {
        Timber.d("onLoginRequired");
        // The session is cleared before LK opens with a cleared stack.
        session.clearSession();
        ActivityNavigator.openLkRestart(getContext());
    }

    @Override
    public void onLoginError(int error) {
        Timber.d("onLoginError");
        showMessage(getErrorMessage(error));
        // Only negative error codes are retried, and only while not in SMS mode. Each failure posts
        // one retry, 7000 ms later.
        if (error < 0 && !session.isSmsMode()) {
            Timber.d("Post delay doLogin after %d ms", RECONNECT_INTERVAL_MS);
            handler.postDelayed(bindRetry, RECONNECT_INTERVAL_MS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!session.isSmsMode()) {
            doLogin();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending retries die with onStop, so no login runs while stopped. onStart logs in again
        // if needed.
        handler.removeCallbacksAndMessages(null);
    }

}
