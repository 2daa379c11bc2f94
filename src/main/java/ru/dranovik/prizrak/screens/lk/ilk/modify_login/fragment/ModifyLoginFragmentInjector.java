/*
 * Fills a ModifyLoginFragment's package-private fields from a Toothpick scope: the change-login
 * view model, AuthService and SessionStore, each looked up by class.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel;

public final class ModifyLoginFragmentInjector implements MemberInjector<ModifyLoginFragment> {

	private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void inject(ModifyLoginFragment target, Scope provider) {
		// Base-class members are injected first, and this class's own fields after them.
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(ChangeLoginViewModel.class);
		target.authService = provider.getInstance(AuthService.class);
		target.analytics = provider.getInstance(SessionStore.class);
	}

}
