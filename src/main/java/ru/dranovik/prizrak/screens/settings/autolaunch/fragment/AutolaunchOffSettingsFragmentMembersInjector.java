/*
 * Fills an AutolaunchOffSettingsFragment from a toothpick Scope.
 * BaseControlServiceFragmentInjector sets the inherited members first, and then viewModel and
 * stateRepository are read from dp.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class AutolaunchOffSettingsFragmentMembersInjector implements MemberInjector<AutolaunchOffSettingsFragment> {

	private MemberInjector parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void inject(AutolaunchOffSettingsFragment fragment, Scope dp) {
		parentInjector.inject(fragment, dp);
		// The fragment declares these fields package-private, so this injector in the same package
		// can assign them directly.
		fragment.viewModel = dp.getInstance(AutolaunchModeState.class);
		fragment.stateRepository = dp.getInstance(TelematicsRepository.class);
	}
}
