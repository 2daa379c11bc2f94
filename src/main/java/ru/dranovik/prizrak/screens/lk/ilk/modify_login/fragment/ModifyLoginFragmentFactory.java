/*
 * Toothpick factory that creates a new ModifyLoginFragment on every createInstance call and fills
 * its fields through ModifyLoginFragmentInjector. The caller's scope is used unchanged as the
 * target scope, and both annotation checks report false.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModifyLoginFragmentFactory implements toothpick.Factory<ModifyLoginFragment> {

	private MemberInjector<ModifyLoginFragment> injector = new ModifyLoginFragmentInjector();
	@Override
	public ModifyLoginFragment createInstance(Scope parentProvider) {
		Scope p = getTargetScope(parentProvider);
		ModifyLoginFragment f = new ModifyLoginFragment();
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
