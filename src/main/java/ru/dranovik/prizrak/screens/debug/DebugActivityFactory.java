/*
 * Toothpick factory that creates a DebugActivity and fills its fields with DebugActivityInjector
 * using the given scope. Both annotation checks return false, so each call produces a new,
 * unscoped instance.
 */
package ru.dranovik.prizrak.screens.debug;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugActivityFactory implements Factory<DebugActivity> {
	/**
	 * One injector is created per factory and reused for every instance the factory builds.
	 */
	private MemberInjector<DebugActivity> memberInjector = new DebugActivityInjector();

	@Override
	public DebugActivity createInstance(Scope provider) {
		// getTargetScope returns the provider unchanged here.
		provider = getTargetScope(provider);
		DebugActivity debugActivity = new DebugActivity();
		memberInjector.inject(debugActivity, provider);
		return debugActivity;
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
	public Scope getTargetScope(Scope provider) {
		return provider;
	}
}
