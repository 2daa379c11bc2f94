/*
 * Creates PrivacyFragment objects for Toothpick: createInstance builds a fresh fragment, then
 * PrivacyFragmentInjector fills it from the scope returned by getTargetScope, which is the
 * caller's scope itself.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacyFragmentFactory implements Factory<PrivacyFragment> {
	@Override public PrivacyFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		PrivacyFragment fragment = new PrivacyFragment();
		injector.inject(fragment, provider);

		return fragment;
	}

	/**
	 * No scope annotation is reported, so the fragment is not pinned to one scope.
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

	private MemberInjector<PrivacyFragment> injector = new PrivacyFragmentInjector();
}
