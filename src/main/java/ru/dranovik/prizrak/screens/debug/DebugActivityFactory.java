package ru.dranovik.prizrak.screens.debug;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates DebugActivity instances and fills their fields through DebugActivityInjector.
 */
public final class DebugActivityFactory implements a<DebugActivity> {
	private e_2<DebugActivity> memberInjector = new DebugActivityInjector();

	@Override
	public DebugActivity a(f_2 provider) {
		// d returns the provider unchanged here.
		provider = d(provider);
		DebugActivity debugActivity = new DebugActivity();
		memberInjector.a(debugActivity, provider);
		return debugActivity;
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
	public f_2 d(f_2 provider) {
		return provider;
	}
}
