/*
 * Sets each field that BaseActivity leaves for injection by looking up its type in the given
 * Toothpick scope. Subclass injectors call this first, before setting their own fields.
 */
package ru.dranovik.prizrak.screens.activity;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;

public final class BaseActivityMembersInjector implements toothpick.MemberInjector<BaseActivity> {
	@Override
	public void inject(BaseActivity target, toothpick.Scope provider) {
		target.localStorage = provider.getInstance(FingerprintAuthenticator.class);
		target.config = provider.getInstance(TelematicsRepository.class);
		// userSession here and AuthActivity's loginSession are both fetched as SessionStore from
		// the same scope.
		target.userSession = provider.getInstance(SessionStore.class);
		target.passwordLock = provider.getInstance(PasswordLockout.class);
		target.securityPolicy = provider.getInstance(PreferencesStore.class);
		target.application = provider.getInstance(Application.class);
	}
}
