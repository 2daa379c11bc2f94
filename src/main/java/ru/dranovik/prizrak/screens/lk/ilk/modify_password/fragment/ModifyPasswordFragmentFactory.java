/*
 * Builds ModifyPasswordFragment instances for Toothpick: each call constructs a new fragment and
 * fills its fields through the matching member injector, resolving dependencies from the scope
 * passed in.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModifyPasswordFragmentFactory implements toothpick.Factory<ModifyPasswordFragment> {

	private MemberInjector<ModifyPasswordFragment> injector = new ModifyPasswordFragmentInjector();
	@Override
	public ModifyPasswordFragment createInstance(Scope parentProvider) {
		Scope p = getTargetScope(parentProvider);
		ModifyPasswordFragment f = new ModifyPasswordFragment();
		injector.inject(f, p);
		return f;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// With both scope flags false, no instance is kept in any scope, so every request yields a
		// new fragment.
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope parent) {
		// Dependencies resolve in the given scope unchanged.
		return parent;
	}
}
