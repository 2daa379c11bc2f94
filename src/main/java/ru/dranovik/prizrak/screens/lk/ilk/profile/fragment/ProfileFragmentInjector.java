/*
 * Fills a ProfileFragment's fields from a Toothpick scope: the view model, AuthService as
 * profileService, TelematicsRepository as navigator, PreferencesStore and SignalRControlService,
 * each looked up by class.
 */
package ru.dranovik.prizrak.screens.lk.ilk.profile.fragment;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class ProfileFragmentInjector implements MemberInjector<ProfileFragment> {

	private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();
    
	@Override
	public void inject(ProfileFragment target, Scope provider) {
		// Base-class members are injected first through BaseAuthorizedFragmentInjector, and the
		// screen's own fields after them.
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(ProfileInfoViewModel.class);
		target.profileService = provider.getInstance(AuthService.class);
		target.navigator = provider.getInstance(TelematicsRepository.class);
		target.preferences = provider.getInstance(PreferencesStore.class);
		target.signalRService = provider.getInstance(SignalRControlService.class);
	}

}
