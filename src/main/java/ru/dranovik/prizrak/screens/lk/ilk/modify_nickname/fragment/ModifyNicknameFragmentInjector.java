/*
 * Fills a ModifyNicknameFragment's package-private fields from a Toothpick scope, looking up the
 * personal data view model and AuthService by class.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment;

import lib.app.core.repository.auth.AuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel;

public final class ModifyNicknameFragmentInjector implements MemberInjector<ModifyNicknameFragment> {

	private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void inject(ModifyNicknameFragment target, Scope provider) {
		// Base-class members are injected first, and this class's own fields after them.
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(PersonalDataViewModel.class);
		target.authService = provider.getInstance(AuthService.class);
	}

}
