package ru.dranovik.prizrak.screens.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import lib.app.core.repository.auth.AuthListener;
import lib.app.core.repository.auth.AuthService;
import app.telematics.core.network.NetworkMonitor;
import lib.app.core.util.SessionStore;

import ru.dranovik.prizrak.screens.ActivityNavigator;

/**
 * Logs in on start unless in SMS mode. It tries again when the network returns and after negative
 * error codes.
 */
public abstract class AuthActivity extends BaseActivity implements AuthListener, NetworkMonitor.Listener
{
	AuthService authService;
	SessionStore loginSession;

	/**
	 * 7 * 1000 = 7000 ms between a failed login and the retry.
	 */
	private static final int LOGIN_RETRY_DELAY_MILLIS = 7*1000;
	/**
	 * Runs callbacks on the thread that created the activity.
	 */
	private Handler handler = new Handler();
	private Runnable retryRunnable = () -> retryLogin();

	private NetworkMonitor networkMonitor;

	private void retryLogin()
	{
		timber.log.Timber.d("Start retry doLogin() after %d ms", LOGIN_RETRY_DELAY_MILLIS);
		doLogin();
	}

	private void registerNetworkListener()
	{
		networkMonitor = new NetworkMonitor();
		NetworkMonitor.register(this, networkMonitor);
		networkMonitor.addListener(this);
	}

	private void unregisterNetworkListener()
	{
		if (networkMonitor != null)
		{
			networkMonitor.removeListener(this);
			NetworkMonitor.unregister(this, networkMonitor);
			networkMonitor = null;
		}
	}

	public abstract void onLoggedIn();

	@Override
	public void onLoginSuccessful()
	{
		timber.log.Timber.d("onLoginSuccessful");
		onLoggedIn();
		// Drops any retry that is still pending once login has succeeded.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void networkUnavailable()
	{
		timber.log.Timber.d("networkUnavailable");
		// nothing to do here...
	}

	@Override
	public void onLoginRequired()
	{
		timber.log.Timber.d("onLoginRequired");

		// Clears the session before restarting the screen.
		loginSession.clear();
		ActivityNavigator.openLkRestart(this);
	}

	@Override
	public void networkAvailable()
	{
		timber.log.Timber.d("networkAvailable");
		doLogin();
	}

	public void doLogin()
	{
		timber.log.Timber.d("doLogin");
		authService.login(this);
	}

	@Override
	public void onLoginError(int message)
	{
		timber.log.Timber.d("onLoginError");
		showToastLong(getErrorMessage(message));
		// Only negative codes schedule a retry, and only while not in SMS mode. Other codes just
		// show their message.
		if (message < 0)
		{
			if (!loginSession.isSmsMode())
			{
				// delayed retry...
				timber.log.Timber.d("Post delay doLogin after %d ms", LOGIN_RETRY_DELAY_MILLIS);
				handler.postDelayed(retryRunnable, LOGIN_RETRY_DELAY_MILLIS);
			}
		}
	}


	public boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is null when there is no active network.
		NetworkInfo info = cm.getActiveNetworkInfo();

		return info != null && info.isConnected();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The listener is registered only outside SMS mode. unregisterNetworkListener tolerates a
		// null monitor.
		if (!loginSession.isSmsMode())
		{
			registerNetworkListener();
			doLogin();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		unregisterNetworkListener();
		// Removes pending retries so none fires while the activity is stopped.
		handler.removeCallbacksAndMessages(null);
	}

}
