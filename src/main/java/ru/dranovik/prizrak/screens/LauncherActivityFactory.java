/*
 * Toothpick factory that builds a LauncherActivity with its constructor and fills its fields
 * through LauncherActivityInjector. It reports no scope annotations, and getTargetScope returns
 * the passed scope unchanged, so injection uses that same scope.
 */
package ru.dranovik.prizrak.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LauncherActivityFactory implements Factory<LauncherActivity> {

	private MemberInjector<LauncherActivity> injector = new LauncherActivityInjector();;
	
	@Override
	public LauncherActivity createInstance (final Scope child) {
		final Scope provider = getTargetScope(child);
		final LauncherActivity instance = new LauncherActivity();
		injector.inject(instance, provider);
		return instance;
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
	public Scope getTargetScope (final Scope scope) {
		return scope;
	}

}
