package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

/**
 * Runs the parent injector first for the base fragment fields. It then sets the two fields that
 * onCreateView and applySettings use unchecked.
 */
public final class AutolaunchOnByVoltageSettingsFragmentMembersInjector implements e_2<AutolaunchOnByVoltageSettingsFragment> {

	private e_2 parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void a(AutolaunchOnByVoltageSettingsFragment fragment, f_2 dp) {
		parentInjector.a(fragment, dp);
		fragment.viewModel = dp.a(AutolaunchVoltageState.class);
		fragment.stateRepository = dp.a(TelematicsRepository.class);
	}
}
