/*
 * Toothpick member injector for DebugActivity. It sets the fields inherited from BaseActivity
 * through the base injector, then assigns debugLog from the scope's SessionStore binding.
 */
package ru.dranovik.prizrak.screens.debug;

import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class DebugActivityInjector implements MemberInjector<DebugActivity> {
	private MemberInjector delegate = new BaseActivityMembersInjector();

	@Override
	public void inject(DebugActivity instance, Scope provider) {
		// inject the base activity members first
		delegate.inject(instance, provider);
		instance.debugLog = provider.getInstance(SessionStore.class);
	}
}
