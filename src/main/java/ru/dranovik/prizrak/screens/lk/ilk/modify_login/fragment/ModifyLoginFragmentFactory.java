package ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment;

import n.e_2;
import n.f_2;

public final class ModifyLoginFragmentFactory implements n.a<ModifyLoginFragment> {

	private e_2<ModifyLoginFragment> injector = new ModifyLoginFragmentInjector();
	@Override
	public ModifyLoginFragment a(f_2 parentProvider) {
		f_2 p = d(parentProvider);
		ModifyLoginFragment f = new ModifyLoginFragment();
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
