package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

/**
 * Runs the parent injector first for the base fragment fields. It then sets the two fields that
 * onCreateView uses without null checks.
 */
public final class AutolaunchOffSettingsFragmentMembersInjector implements e_2<AutolaunchOffSettingsFragment> {

	private e_2 parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void a(AutolaunchOffSettingsFragment fragment, f_2 dp) {
		parentInjector.a(fragment, dp);
		fragment.viewModel = dp.a(AutolaunchModeState.class);
		fragment.stateRepository = dp.a(TelematicsRepository.class);
	}
}
