package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import account.client.core.data.auth.AuthService;
import app.telematics.repository.TelematicsRepository;
import account.client.core.storage.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Base fields are filled first, then the fragment's own fields, all from one provider.
 */
public final class LoginILKFragmentInjector implements e_2<LoginILKFragment> {
	@Override
	public void a(LoginILKFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(CredentialsViewModel.class);
		// presenter receives the AuthService and session receives the AnalyticsTracker.
		target.presenter = provider.a(AuthService.class);
		target.session = provider.a(AnalyticsTracker.class);
		target.signalRService = provider.a(SignalRControlService.class);
		// loginHelper receives the TelematicsRepository.
		target.loginHelper = provider.a(TelematicsRepository.class);
	}

	private e_2 baseInjector = new BaseFragmentInjector();
}
