package ru.dranovik.prizrak.screens;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates LauncherActivity instances and fills their fields through LauncherActivityInjector. The
 * scope passed in is used unchanged.
 */
public final class LauncherActivityFactory implements a<LauncherActivity> {

	private e_2<LauncherActivity> injector = new LauncherActivityInjector();;
	
	@Override
	public LauncherActivity a (final f_2 child) {
		final f_2 provider = d(child);
		final LauncherActivity instance = new LauncherActivity();
		injector.a(instance, provider);
		return instance;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public f_2 d (final f_2 scope) {
		return scope;
	}

}
