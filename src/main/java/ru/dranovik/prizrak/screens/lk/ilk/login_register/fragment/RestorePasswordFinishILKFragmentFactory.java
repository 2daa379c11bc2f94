/*
 * Creates RestorePasswordFinishILKFragment objects for Toothpick: a new fragment per
 * createInstance call, with presenter, api and storage filled by
 * RestorePasswordFinishILKFragmentInjector from the scope given by getTargetScope, which is the
 * incoming scope unchanged.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RestorePasswordFinishILKFragmentFactory implements Factory<RestorePasswordFinishILKFragment> {
	@Override public RestorePasswordFinishILKFragment createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged.
		provider = getTargetScope(provider);
		RestorePasswordFinishILKFragment fragment = new RestorePasswordFinishILKFragment();
		injector.inject(fragment, provider);

		return fragment;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	/**
	 * No singleton flag is reported, so no single instance is kept for reuse.
	 */
	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override public Scope getTargetScope(Scope provider) {
		return provider;
	}

	private MemberInjector<RestorePasswordFinishILKFragment> injector = new RestorePasswordFinishILKFragmentInjector();
}
