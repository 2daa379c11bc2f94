package ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment;

import core.api.client.account.service.AuthService;
import core.api.client.tracking.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel;

public final class ModifyLoginFragmentInjector implements e_2<ModifyLoginFragment> {

	private e_2 baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void a(ModifyLoginFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(ChangeLoginViewModel.class);
		target.authService = provider.a(AuthService.class);
		target.analytics = provider.a(AnalyticsTracker.class);
	}

}
