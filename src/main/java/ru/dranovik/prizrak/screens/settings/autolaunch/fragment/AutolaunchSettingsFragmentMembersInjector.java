package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

/**
 * This class extends NavToFragment, so its parent injector is BaseFragmentInjector. getNavItems
 * reads stateRepository unchecked.
 */
public final class AutolaunchSettingsFragmentMembersInjector implements e_2<AutolaunchSettingsFragment> {

	private e_2 parentInjector = new BaseFragmentInjector();

	@Override
	public void a(AutolaunchSettingsFragment fragment, f_2 dp) {
		parentInjector.a(fragment, dp);
		fragment.stateRepository = dp.a(TelematicsRepository.class);
	}
}
