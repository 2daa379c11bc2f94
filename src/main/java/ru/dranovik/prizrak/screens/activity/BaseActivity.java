/*
 * Base for the app's activities. It opens a Toothpick scope for each activity, hosts fragments in
 * R.id.frame_contents with slide animations and a back stack, keeps the action bar's up arrow in
 * step with that stack, and posts toasts to the UI thread. When the app resumes with a password or
 * fingerprint check enabled, it shows the PIN dialog. onCreate must run before any injected field
 * is read.
 */
package ru.dranovik.prizrak.screens.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;
import lib.app.core.util.ErrorReporter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.bindings.ActivityBindings;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.FragmentHost;
import ru.dranovik.prizrak.screens.main.main_activity.dialogs.PinCodeDialogFragment;
import ru.dranovik.tecapi.api.response.constant.Result;

public abstract class BaseActivity extends AppCompatActivity implements FragmentHost, FragmentManager.OnBackStackChangedListener
{
	FingerprintAuthenticator localStorage;

	TelematicsRepository config;
	SessionStore userSession;
	PasswordLockout passwordLock;
	PreferencesStore securityPolicy;
	Application application;

	private void showToastNow(String message, int duration)
	{
		Toast.makeText(getApplicationContext(), message, duration).show();
	}

	private void showResToastNow(int message, int duration)
	{
		Toast.makeText(getApplicationContext(), message, duration).show();
	}

	@Override
	public void navigate(Class<? extends Fragment> fragmentClass, boolean addToBackStack, Bundle args)
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The first pair animates forward navigation; the second pair is used when the back stack
		// pops.
		transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

		Fragment destinationFragment;
		try
		{
			// Class.newInstance needs a public no-argument constructor. On failure the error is
			// logged and reported, and the transaction is dropped without being committed.
			destinationFragment = fragmentClass.newInstance();
			if (args != null)
			{
				destinationFragment.setArguments(args);
			}
		}
		catch (InstantiationException exception)
		{
			timber.log.Timber.e(exception);
			ErrorReporter.report(exception);
			return;
		}
		catch (IllegalAccessException exception)
		{
			timber.log.Timber.e(exception);
			ErrorReporter.report(exception);
			return;
		}

		if (addToBackStack)
		{
			transaction.addToBackStack(null);
		}

		// Replace removes whatever fragment is in frame_contents, and the simple class name
		// becomes the new fragment's tag.
		transaction.replace(R.id.frame_contents, destinationFragment, fragmentClass.getSimpleName());
		transaction.commit();
	}

	@Override
	public void setLoading(boolean loading)
	{
		if (getSupportActionBar() != null)
		{
			if (loading)
			{
				getSupportActionBar().show();
			}
			else
			{
				getSupportActionBar().hide();
			}
		}
	}

	public String getErrorMessage(int error)
	{
		return ru.dranovik.tecapi.api.jsonrpc.entity.Error.getMessage(application, error);
	}

	public String getResultMessage(String content)
	{
		return Result.getMessage(application, content);
	}

	public void onAppResumed()
	{
		// Opening the launcher does not return early, so the PIN dialog check still runs
		// afterwards.
		if (userSession.shouldOpenLauncher())
		{
			ActivityNavigator.openLauncher(this);
		}
		timber.log.Timber.d("onAppResumed");
		// The dialog is needed when a password is set, or when fingerprint prompting is on and the
		// device can authenticate.
		if (passwordLock.isPasswordSet() || (securityPolicy.isAskFingerprint() && localStorage.canAuthenticate()))
		{
			final FragmentManager fragmentManager = getSupportFragmentManager();
			// The tag lookup stops a second resume from stacking another PIN dialog over one that
			// is still shown.
			if (getSupportFragmentManager().findFragmentByTag("PasswordDialog") == null)
			{
				PinCodeDialogFragment.newInstance().show(fragmentManager, "PasswordDialog");
			}
		}
	}

	@Override
	public void popToRoot()
	{
		// A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only what was
		// committed without the back stack.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	public void setTitle2(String title)
	{
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setTitle(title);
		}
	}

	public void updateNavigationIcon()
	{
		// The up arrow shows when any back stack entry exists or the manifest names a parent
		// activity.
		boolean inBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
		if (getSupportActionBar() != null)
		{
			if (!inBackStack && NavUtils.getParentActivityIntent(this) == null)
			{
				getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			}
			else
			{
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		}
	}

	public void showResToastLong(int resId)
	{
		showResToast(resId, Toast.LENGTH_LONG);
	}

	public void showResToastShort(int resId)
	{
		showResToast(resId, Toast.LENGTH_SHORT);
	}

	public void showResToast(final int message, final int duration)
	{
		// Zero or negative ids are skipped, so a caller can pass 0 for no message.
		if (message > 0)
		{
			runOnUiThread(() -> showResToastNow(message, duration));
		}
	}

	public void showToastLong(String message)
	{
		showToast(message, Toast.LENGTH_LONG);
	}

	public void showToastShort(String message)
	{
		showToast(message, Toast.LENGTH_SHORT);
	}

	public void showToast(final String message, final int duration)
	{
		// Null or empty text shows nothing. Display is posted to the UI thread, so any thread may
		// call this.
		if (message != null && !message.isEmpty())
		{
			runOnUiThread(() -> showToastNow(message, duration));
		}
	}

	@SuppressWarnings("unused")
	public void onFragmentsChanged()
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The activity scope is a child of the application scope, so application-level bindings
		// stay visible. It is built before super.onCreate, and injection happens after it.
		toothpick.Scope provider = toothpick.Toothpick.openScopes(getApplication(), this);
		provider.installModules(new ActivityBindings(this));
		super.onCreate(savedInstanceState);
		toothpick.Toothpick.inject(this, provider);
	}

	@Override
	public void onDestroy()
	{
		toothpick.Toothpick.closeScope(this);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem opt)
	{
		if (opt.getItemId() == android.R.id.home)
		{
			// The home item behaves like the back key: it pops a fragment if there is one, or
			// otherwise finishes.
			onBackPressed();
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(opt);
		}
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		// Up pops one fragment while the stack has entries; otherwise it goes to the parent
		// activity in the same task.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
		{
			getSupportFragmentManager().popBackStack();
		}
		else
		{
			NavUtils.navigateUpFromSameTask(this);
		}
		return true;
	}

	@Override
	public void onBackStackChanged()
	{
		updateNavigationIcon();
	}

	@Override
	public void setTitle(String title)
	{
		setTitle2(title);
	}

}
