package ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment;

import n.e_2;
import n.f_2;

public final class ModifyPasswordFragmentFactory implements n.a<ModifyPasswordFragment> {

	private e_2<ModifyPasswordFragment> injector = new ModifyPasswordFragmentInjector();
	@Override
	public ModifyPasswordFragment a(f_2 parentProvider) {
		f_2 p = d(parentProvider);
		ModifyPasswordFragment f = new ModifyPasswordFragment();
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
