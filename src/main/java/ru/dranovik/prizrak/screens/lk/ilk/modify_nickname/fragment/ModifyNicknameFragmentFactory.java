package ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment;

import n.e_2;
import n.f_2;

public final class ModifyNicknameFragmentFactory implements n.a<ModifyNicknameFragment> {

	private e_2<ModifyNicknameFragment> injector = new ModifyNicknameFragmentInjector();
	@Override
	public ModifyNicknameFragment a(f_2 parentProvider) {
		f_2 p = d(parentProvider);
		ModifyNicknameFragment f = new ModifyNicknameFragment();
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
