/*
 * Populates a LoginILKFragment from a Toothpick scope after BaseFragmentInjector has set the
 * base-class fields. Besides the CredentialsViewModel, auth service and session store that the
 * other login injectors here also set, this fragment gets a SignalRControlService and a
 * TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import lib.app.core.repository.auth.AuthService;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class LoginILKFragmentInjector implements MemberInjector<LoginILKFragment> {
	@Override
	public void inject(LoginILKFragment target, Scope provider) {
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(CredentialsViewModel.class);
		// presenter receives the AuthService and session receives the SessionStore.
		target.presenter = provider.getInstance(AuthService.class);
		target.session = provider.getInstance(SessionStore.class);
		target.signalRService = provider.getInstance(SignalRControlService.class);
		// The field named loginHelper is filled with whatever the scope binds for
		// TelematicsRepository.
		target.loginHelper = provider.getInstance(TelematicsRepository.class);
	}

	private MemberInjector baseInjector = new BaseFragmentInjector();
}
