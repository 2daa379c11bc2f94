/*
 * Fills a ModifyPasswordFragment's dependency fields from a Toothpick scope by first delegating
 * inherited fields to the base authorized fragment injector, then setting the view model and auth
 * service.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment;

import lib.app.core.repository.auth.AuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel;

public final class ModifyPasswordFragmentInjector implements MemberInjector<ModifyPasswordFragment> {

	private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void inject(ModifyPasswordFragment target, Scope provider) {
		// Inherited fields are injected before this class's own two fields.
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(PasswordChangeViewModel.class);
		target.authService = provider.getInstance(AuthService.class);
	}

}
