/*
 * Produces RestorePasswordILKFragment instances for Toothpick: createInstance makes a new fragment
 * and lets RestorePasswordILKFragmentInjector set presenter, api and storage from the scope, which
 * getTargetScope passes through unchanged.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RestorePasswordILKFragmentFactory implements Factory<RestorePasswordILKFragment> {
	@Override public RestorePasswordILKFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		RestorePasswordILKFragment fragment = new RestorePasswordILKFragment();
		injector.inject(fragment, provider);

		return fragment;
	}

	/**
	 * Reporting no scope annotation leaves the fragment free of any scope binding.
	 */
	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override public Scope getTargetScope(Scope provider) {
		return provider;
	}

	private MemberInjector<RestorePasswordILKFragment> injector = new RestorePasswordILKFragmentInjector();
}
