/*
 * Toothpick factory that creates a new ProfileFragment on every createInstance call and injects
 * its fields through ProfileFragmentInjector, using the caller's scope unchanged; both annotation
 * checks report false.
 */
package ru.dranovik.prizrak.screens.lk.ilk.profile.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragmentFactory implements toothpick.Factory<ProfileFragment> {

	private MemberInjector<ProfileFragment> injector = new ProfileFragmentInjector();
	@Override
	public ProfileFragment createInstance(Scope parentProvider) {
		Scope p = getTargetScope(parentProvider);
		ProfileFragment f = new ProfileFragment();
		injector.inject(f, p);
		return f;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope parent) {
		return parent;
	}
}
