package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a new temperature screen on each call and fills its injected fields before returning it.
 */
public final class AutolaunchOnByTempSettingsFragmentFactory implements a<AutolaunchOnByTempSettingsFragment> {
	private e_2<AutolaunchOnByTempSettingsFragment> membersInjector = new AutolaunchOnByTempSettingsFragmentMembersInjector();

	@Override
	public AutolaunchOnByTempSettingsFragment a(f_2 dp) {
		dp = d(dp);
		AutolaunchOnByTempSettingsFragment fragment = new AutolaunchOnByTempSettingsFragment();
		membersInjector.a(fragment, dp);
		return fragment;
	}

	/**
	 * b and c always return false. d returns dp unchanged, so a injects from the dp it was given.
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
