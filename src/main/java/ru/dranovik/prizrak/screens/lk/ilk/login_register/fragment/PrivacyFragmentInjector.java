package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressState;

/**
 * Beyond the base fields, only viewModel is set, and it receives a ProgressState.
 */
public final class PrivacyFragmentInjector implements e_2<PrivacyFragment> {
	@Override
	public void a(PrivacyFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(ProgressState.class);
	}

	private e_2 baseInjector = new BaseFragmentInjector();
}
