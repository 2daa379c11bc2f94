package ru.dranovik.prizrak.screens.settings.change_access_code.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates the fragment and fills its fields through the injector before returning it. d returns
 * the provider unchanged.
 */
public final class ChangeAccessCodeFragmentFactory implements a<ChangeAccessCodeFragment> {

	@Override
	public f_2 d(f_2 provider) {
		return provider;
	}

	private e_2<ChangeAccessCodeFragment> injector = new ChangeAccessCodeFragmentInjector();

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public ChangeAccessCodeFragment a(f_2 provider) {
		f_2 fragmentProvider = d(provider);
		ChangeAccessCodeFragment fragment = new ChangeAccessCodeFragment();
		injector.a(fragment, fragmentProvider);
		return fragment;
	}
}
