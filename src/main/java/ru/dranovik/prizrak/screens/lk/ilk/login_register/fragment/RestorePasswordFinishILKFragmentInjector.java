/*
 * Populates RestorePasswordFinishILKFragment from a Toothpick scope: base-class fields first, then
 * presenter gets a PasswordResetViewModel, api the AuthService and storage the SessionStore, the
 * three fields requestPasswordRestore relies on.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel;

public final class RestorePasswordFinishILKFragmentInjector implements MemberInjector<RestorePasswordFinishILKFragment> {
	@Override
	public void inject(RestorePasswordFinishILKFragment target, Scope provider) {
		// Base-class members are injected before the fragment's own three fields.
		baseInjector.inject(target, provider);
		target.presenter = provider.getInstance(PasswordResetViewModel.class);
		target.api = provider.getInstance(AuthService.class);
		target.storage = provider.getInstance(SessionStore.class);
	}

	private MemberInjector baseInjector = new BaseFragmentInjector();
}
