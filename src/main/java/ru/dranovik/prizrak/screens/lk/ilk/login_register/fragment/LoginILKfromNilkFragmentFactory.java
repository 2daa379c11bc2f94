package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a LoginILKfromNilkFragment and fills its fields before returning it.
 */
public final class LoginILKfromNilkFragmentFactory implements a<LoginILKfromNilkFragment> {
	@Override public LoginILKfromNilkFragment a(f_2 provider) {
		// d returns the provider unchanged.
		provider = d(provider);
		LoginILKfromNilkFragment fragment = new LoginILKfromNilkFragment();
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

	private e_2<LoginILKfromNilkFragment> injector = new LoginILKfromNilkFragmentInjector();
}
