package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a new menu screen on each call and fills stateRepository before returning it.
 */
public final class AutolaunchSettingsFragmentFactory implements a<AutolaunchSettingsFragment> {
	private e_2<AutolaunchSettingsFragment> membersInjector = new AutolaunchSettingsFragmentMembersInjector();

	@Override
	public AutolaunchSettingsFragment a(f_2 dp) {
		dp = d(dp);
		AutolaunchSettingsFragment fragment = new AutolaunchSettingsFragment();
		membersInjector.a(fragment, dp);
		return fragment;
	}

	/**
	 * b and c always return false. d returns dp unchanged.
	 */
	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public f_2 d(f_2 dp) {
		return dp;
	}

}
