/*
 * Injects a LoginILKfromNilkFragment from a Toothpick scope: base-class fields first via
 * BaseFragmentInjector, then a CredentialsViewModel, the auth service, the session store and a
 * SignalRControlService.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class LoginILKfromNilkFragmentInjector implements MemberInjector<LoginILKfromNilkFragment> {
	@Override
	public void inject(LoginILKfromNilkFragment target, Scope provider) {
		// Base-class members are set before this fragment's own fields.
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(CredentialsViewModel.class);
		// presenter receives the AuthService and session receives the SessionStore.
		target.presenter = provider.getInstance(AuthService.class);
		target.session = provider.getInstance(SessionStore.class);
		// Unlike LoginILKFragmentInjector, no TelematicsRepository is looked up here; the rest
		// matches that injector.
		target.signalRService = provider.getInstance(SignalRControlService.class);
	}

	private MemberInjector baseInjector = new BaseFragmentInjector();
}
