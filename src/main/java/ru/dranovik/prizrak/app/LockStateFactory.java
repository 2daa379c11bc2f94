/*
 * Toothpick factory that builds a new PasswordLockout from the PreferencesStore found in the given
 * scope. It declares no scope and no singleton annotation, and it uses the passed scope unchanged
 * as its target.
 */
package ru.dranovik.prizrak.app;

public final class LockStateFactory
	implements toothpick.Factory<PasswordLockout> {


	@Override
	public PasswordLockout createInstance(toothpick.Scope dependencies) {
		// The result is discarded; lookup uses the same scope.
		getTargetScope(dependencies);
		PreferencesStore pref = dependencies.getInstance(PreferencesStore.class);
		return new PasswordLockout(pref);
	}

	@Override
	public toothpick.Scope getTargetScope(toothpick.Scope dependencies) {
		return dependencies;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

}
