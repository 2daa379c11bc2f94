package ru.dranovik.prizrak.screens.lk.ilk.profile.fragment;

import app.telematics.repository.TelematicsRepository;
import core.api.client.account.service.AuthService;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class ProfileFragmentInjector implements e_2<ProfileFragment> {

	private e_2 baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void a(ProfileFragment target, f_2 provider) {
		baseInjector.a(target, provider);
		target.viewModel = provider.a(ProfileInfoViewModel.class);
		target.profileService = provider.a(AuthService.class);
		target.navigator = provider.a(TelematicsRepository.class);
		target.preferences = provider.a(PreferencesStore.class);
		target.signalRService = provider.a(SignalRControlService.class);
	}

}
