/*
 * Builds ConfirmCodeFragment instances for Toothpick: createInstance resolves the scope through
 * getTargetScope, constructs the fragment with its no-argument constructor, then hands it to
 * ConfirmCodeFragmentInjector to fill its fields from that scope.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConfirmCodeFragmentFactory implements Factory<ConfirmCodeFragment> {
	@Override public ConfirmCodeFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		ConfirmCodeFragment fragment = new ConfirmCodeFragment();
		injector.inject(fragment, provider);

		return fragment;
	}

	/**
	 * Reporting no scope annotation leaves the fragment unbound to any particular scope.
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

	private MemberInjector<ConfirmCodeFragment> injector = new ConfirmCodeFragmentInjector();
}
