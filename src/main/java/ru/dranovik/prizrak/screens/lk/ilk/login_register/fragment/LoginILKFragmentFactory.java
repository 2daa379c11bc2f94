/*
 * Creates LoginILKFragment objects for Toothpick by constructing the fragment and passing it, with
 * the scope from getTargetScope, to LoginILKFragmentInjector.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginILKFragmentFactory implements Factory<LoginILKFragment> {
	@Override public LoginILKFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		LoginILKFragment fragment = new LoginILKFragment();
		injector.inject(fragment, provider);

		return fragment;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	/**
	 * False reports no singleton annotation, and createInstance builds a new fragment on every
	 * call.
	 */
	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override public Scope getTargetScope(Scope provider) {
		return provider;
	}

	private MemberInjector<LoginILKFragment> injector = new LoginILKFragmentInjector();
}
