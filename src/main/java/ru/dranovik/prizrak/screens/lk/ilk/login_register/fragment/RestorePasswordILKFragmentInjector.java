package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import account.client.core.data.auth.AuthService;
import account.client.core.storage.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.LoginViewModel;

/**
 * Fills the base fields first, then presenter, api and storage. These fields are package-private,
 * so this class has to stay in the fragment's package.
 */
public final class RestorePasswordILKFragmentInjector implements e_2<RestorePasswordILKFragment> {
	@Override
	public void a(RestorePasswordILKFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.presenter = provider.a(LoginViewModel.class);
		target.api = provider.a(AuthService.class);
		target.storage = provider.a(AnalyticsTracker.class);
	}

	private e_2 baseInjector = new BaseFragmentInjector();
}
