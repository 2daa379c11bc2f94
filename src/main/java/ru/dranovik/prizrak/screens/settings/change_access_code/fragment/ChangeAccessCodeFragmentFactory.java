/*
 * Toothpick factory for the change-access-code screen. Both annotation flags report false, so the
 * fragment is not bound to a scope or kept as a singleton, and each createInstance call builds a
 * new one.
 */
package ru.dranovik.prizrak.screens.settings.change_access_code.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the fragment and fills its fields through the injector before returning it.
 * getTargetScope returns the provider unchanged.
 */
public final class ChangeAccessCodeFragmentFactory implements Factory<ChangeAccessCodeFragment> {

	@Override
	public Scope getTargetScope(Scope provider) {
		return provider;
	}

	private MemberInjector<ChangeAccessCodeFragment> injector = new ChangeAccessCodeFragmentInjector();

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public ChangeAccessCodeFragment createInstance(Scope provider) {
		Scope fragmentProvider = getTargetScope(provider);
		ChangeAccessCodeFragment fragment = new ChangeAccessCodeFragment();
		// Fields are filled before the fragment is handed out, so onCreateView can read them.
		injector.inject(fragment, fragmentProvider);
		return fragment;
	}
}
