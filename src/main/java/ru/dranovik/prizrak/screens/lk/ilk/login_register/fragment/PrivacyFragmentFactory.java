package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a PrivacyFragment and fills its fields before returning it.
 */
public final class PrivacyFragmentFactory implements a<PrivacyFragment> {
	@Override public PrivacyFragment a(f_2 provider) {
		// d returns the provider unchanged.
		provider = d(provider);
		PrivacyFragment fragment = new PrivacyFragment();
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

	private e_2<PrivacyFragment> injector = new PrivacyFragmentInjector();
}
