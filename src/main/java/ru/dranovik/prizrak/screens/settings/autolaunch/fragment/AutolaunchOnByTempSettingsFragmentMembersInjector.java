/*
 * Fills an AutolaunchOnByTempSettingsFragment from a toothpick Scope.
 * BaseControlServiceFragmentInjector sets the inherited members first, and then the view model and
 * repository are read from dp.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class AutolaunchOnByTempSettingsFragmentMembersInjector implements MemberInjector<AutolaunchOnByTempSettingsFragment> {

	private MemberInjector parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void inject(AutolaunchOnByTempSettingsFragment fragment, Scope dp) {
		parentInjector.inject(fragment, dp);
		// These fields are package-private in the fragment, so this injector in the same package
		// assigns them directly.
		fragment.viewModel = dp.getInstance(AutolaunchConditionsState.class);
		fragment.stateRepository = dp.getInstance(TelematicsRepository.class);
	}
}
