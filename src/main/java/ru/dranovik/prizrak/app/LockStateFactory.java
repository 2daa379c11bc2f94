package ru.dranovik.prizrak.app;

/**
 * Creates PasswordLockout from the PreferencesStore resolved through dependencies.
 */
public final class LockStateFactory
	implements n.a<PasswordLockout> {


	@Override
	public PasswordLockout a(n.f_2 dependencies) {
		d(dependencies);
		PreferencesStore pref = dependencies.a(PreferencesStore.class);
		return new PasswordLockout(pref);
	}

	@Override
	public n.f_2 d(n.f_2 dependencies) {
		return dependencies;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

}
