/*
 * Injects inherited members through BaseFragmentInjector, then sets stateRepository from dp for
 * getNavItems to read.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

public final class AutolaunchSettingsFragmentMembersInjector implements MemberInjector<AutolaunchSettingsFragment> {

	private MemberInjector parentInjector = new BaseFragmentInjector();

	@Override
	public void inject(AutolaunchSettingsFragment fragment, Scope dp) {
		parentInjector.inject(fragment, dp);
		fragment.stateRepository = dp.getInstance(TelematicsRepository.class);
	}
}
