package ru.dranovik.prizrak.screens.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import app.telematics.core.data.auth.AuthCallback;
import app.telematics.core.data.auth.AuthService;
import app.telematics.core.network.NetworkMonitor;
import app.telematics.core.util.AnalyticsTracker;

import ru.dranovik.prizrak.screens.ActivityNavigator;

/**
 * Logs in on start when not logged in. It tries again when the network returns and after negative
 * error codes.
 */
public abstract class AuthActivity extends BaseActivity implements AuthCallback, NetworkMonitor.Listener
{
	AuthService authService;
	AnalyticsTracker loginSession;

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
		m.a.a.a("Start retry doLogin() after %d ms", LOGIN_RETRY_DELAY_MILLIS);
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
		m.a.a.a("onLoginSuccessful");
		onLoggedIn();
		// Drops any retry that is still pending once login has succeeded.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void networkUnavailable()
	{
		m.a.a.a("networkUnavailable");
		// nothing to do here...
	}

	@Override
	public void onLoginRequired()
	{
		m.a.a.a("onLoginRequired");

		// Clears the session before restarting the screen.
		loginSession.clear();
		ActivityNavigator.openLkRestart(this);
	}

	@Override
	public void networkAvailable()
	{
		m.a.a.a("networkAvailable");
		doLogin();
	}

	public void doLogin()
	{
		m.a.a.a("doLogin");
		authService.login(this);
	}

	@Override
	public void onLoginError(int message)
	{
		m.a.a.a("onLoginError");
		showToastLong(getErrorMessage(message));
		// Only negative codes schedule a retry, and only while still logged out. Other codes just
		// show their message.
		if (message < 0)
		{
			if (!loginSession.isLoggedIn())
			{
				// delayed retry...
				m.a.a.a("Post delay doLogin after %d ms", LOGIN_RETRY_DELAY_MILLIS);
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
		// The listener is registered only when logged out. unregisterNetworkListener tolerates a
		// null monitor.
		if (!loginSession.isLoggedIn())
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
