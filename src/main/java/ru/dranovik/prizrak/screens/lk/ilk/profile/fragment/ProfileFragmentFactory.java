package ru.dranovik.prizrak.screens.lk.ilk.profile.fragment;

import n.e_2;
import n.f_2;

public final class ProfileFragmentFactory implements n.a<ProfileFragment> {

	private e_2<ProfileFragment> injector = new ProfileFragmentInjector();
	@Override
	public ProfileFragment a(f_2 parentProvider) {
		f_2 p = d(parentProvider);
		ProfileFragment f = new ProfileFragment();
		injector.a(f, p);
		return f;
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
	public f_2 d(f_2 parent) {
		return parent;
	}
}
