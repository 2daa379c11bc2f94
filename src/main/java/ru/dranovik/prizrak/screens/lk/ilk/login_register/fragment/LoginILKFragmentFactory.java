package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a LoginILKFragment and fills its fields before returning it.
 */
public final class LoginILKFragmentFactory implements a<LoginILKFragment> {
	@Override public LoginILKFragment a(f_2 provider) {
		// d returns the provider unchanged.
		provider = d(provider);
		LoginILKFragment fragment = new LoginILKFragment();
		injector.a(fragment, provider);

		return fragment;
	}

	@Override public boolean b() {
		return false;
	}

	@Override public boolean c() {
		return false;
	}

	@Override public f_2 d(f_2 provider) {
		return provider;
	}

	private e_2<LoginILKFragment> injector = new LoginILKFragmentInjector();
}
