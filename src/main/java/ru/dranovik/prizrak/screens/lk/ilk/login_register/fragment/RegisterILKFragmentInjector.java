package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import account.client.core.data.auth.AuthService;
import account.client.core.storage.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel;

/**
 * Base fields are filled first, then the fragment's own fields, all from one provider.
 */
public final class RegisterILKFragmentInjector implements e_2<RegisterILKFragment> {
	@Override
	public void a(RegisterILKFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(PasswordChangeViewModel.class);
		// presenter receives the AuthService and session receives the AnalyticsTracker.
		target.presenter = provider.a(AuthService.class);
		target.session = provider.a(AnalyticsTracker.class);
	}

	private e_2 baseInjector = new BaseFragmentInjector();
}
