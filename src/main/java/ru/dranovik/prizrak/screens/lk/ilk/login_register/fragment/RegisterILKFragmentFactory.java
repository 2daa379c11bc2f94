/*
 * Builds RegisterILKFragment instances for Toothpick by constructing the fragment and handing it,
 * with the requesting scope, to RegisterILKFragmentInjector, which sets its fields.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegisterILKFragmentFactory implements Factory<RegisterILKFragment> {
	@Override public RegisterILKFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		RegisterILKFragment fragment = new RegisterILKFragment();
		// Injection runs before the fragment is returned, so callers receive it with its
		// dependencies already assigned.
		injector.inject(fragment, provider);

		return fragment;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override public Scope getTargetScope(Scope provider) {
		return provider;
	}

	/**
	 * One injector instance per factory, reused for every fragment this factory creates.
	 */
	private MemberInjector<RegisterILKFragment> injector = new RegisterILKFragmentInjector();
}
