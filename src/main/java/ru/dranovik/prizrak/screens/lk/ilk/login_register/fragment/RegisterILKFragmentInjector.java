/*
 * Fills a RegisterILKFragment from a Toothpick scope: base-class fields through
 * BaseFragmentInjector, then a PasswordChangeViewModel as viewModel along with the auth service
 * and session store.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel;

public final class RegisterILKFragmentInjector implements MemberInjector<RegisterILKFragment> {
	@Override
	public void inject(RegisterILKFragment target, Scope provider) {
		baseInjector.inject(target, provider);
		// The register screen is wired to PasswordChangeViewModel, not the CredentialsViewModel
		// used by the login fragments.
		target.viewModel = provider.getInstance(PasswordChangeViewModel.class);
		// presenter receives the AuthService and session receives the SessionStore.
		target.presenter = provider.getInstance(AuthService.class);
		target.session = provider.getInstance(SessionStore.class);
	}

	private MemberInjector baseInjector = new BaseFragmentInjector();
}
