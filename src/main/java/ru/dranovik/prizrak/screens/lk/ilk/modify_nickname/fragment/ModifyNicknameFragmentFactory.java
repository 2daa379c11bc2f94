/*
 * Toothpick factory that creates a new ModifyNicknameFragment on every createInstance call and
 * fills its fields through ModifyNicknameFragmentInjector. The caller's scope is passed on
 * unchanged as the target scope, and both annotation checks report false.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModifyNicknameFragmentFactory implements toothpick.Factory<ModifyNicknameFragment> {

	private MemberInjector<ModifyNicknameFragment> injector = new ModifyNicknameFragmentInjector();
	@Override
	public ModifyNicknameFragment createInstance(Scope parentProvider) {
		Scope p = getTargetScope(parentProvider);
		ModifyNicknameFragment f = new ModifyNicknameFragment();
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
