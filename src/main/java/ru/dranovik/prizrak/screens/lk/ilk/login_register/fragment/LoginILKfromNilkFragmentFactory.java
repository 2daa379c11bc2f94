/*
 * Supplies LoginILKfromNilkFragment instances to Toothpick: each createInstance call constructs a
 * new fragment and lets LoginILKfromNilkFragmentInjector set its dependencies from the given
 * scope.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginILKfromNilkFragmentFactory implements Factory<LoginILKfromNilkFragment> {
	@Override public LoginILKfromNilkFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		LoginILKfromNilkFragment fragment = new LoginILKfromNilkFragment();
		injector.inject(fragment, provider);

		return fragment;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	/**
	 * The scope is returned as is, so dependencies are resolved from the scope that asked for the
	 * fragment.
	 */
	@Override public Scope getTargetScope(Scope provider) {
		return provider;
	}

	private MemberInjector<LoginILKfromNilkFragment> injector = new LoginILKfromNilkFragmentInjector();
}
