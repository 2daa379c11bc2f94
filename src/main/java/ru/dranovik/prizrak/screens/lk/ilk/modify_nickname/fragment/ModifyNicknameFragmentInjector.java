package ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment;

import core.api.client.account.service.AuthService;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel;

public final class ModifyNicknameFragmentInjector implements e_2<ModifyNicknameFragment> {

	private e_2 baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void a(ModifyNicknameFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(PersonalDataViewModel.class);
		target.authService = provider.a(AuthService.class);
	}

}
