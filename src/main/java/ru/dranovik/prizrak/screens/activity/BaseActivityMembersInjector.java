package ru.dranovik.prizrak.screens.activity;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;
import app.telematics.core.util.AnalyticsTracker;

import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;

/**
 * Fills BaseActivity's fields from the provider. The subclass injectors call this first, so the
 * base fields are set before their own.
 */
public final class BaseActivityMembersInjector implements n.e_2<BaseActivity> {
	@Override
	public void a(BaseActivity target, n.f_2 provider) {
		target.localStorage = provider.a(FingerprintAuthenticator.class);
		target.config = provider.a(TelematicsRepository.class);
		target.userSession = provider.a(AnalyticsTracker.class);
		target.passwordLock = provider.a(PasswordLockout.class);
		target.securityPolicy = provider.a(PreferencesStore.class);
		target.application = provider.a(Application.class);
	}
}
