package ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment;

import core.api.client.account.service.AuthService;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel;

public final class ModifyPasswordFragmentInjector implements e_2<ModifyPasswordFragment> {

	private e_2 baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void a(ModifyPasswordFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(PasswordChangeViewModel.class);
		target.authService = provider.a(AuthService.class);
	}

}
