/*
 * Creates AutolaunchOnByTempSettingsFragment instances for toothpick. createInstance builds the
 * fragment with its no-argument constructor and hands it to the member injector, which fills the
 * inherited fields, the view model and the repository from the scope.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AutolaunchOnByTempSettingsFragmentFactory implements Factory<AutolaunchOnByTempSettingsFragment> {
	/**
	 * One injector instance belongs to each factory and is reused for every fragment that factory
	 * builds.
	 */
	private MemberInjector<AutolaunchOnByTempSettingsFragment> membersInjector = new AutolaunchOnByTempSettingsFragmentMembersInjector();

	@Override
	public AutolaunchOnByTempSettingsFragment createInstance(Scope dp) {
		dp = getTargetScope(dp);
		AutolaunchOnByTempSettingsFragment fragment = new AutolaunchOnByTempSettingsFragment();
		membersInjector.inject(fragment, dp);
		return fragment;
	}

	/**
	 * hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false. getTargetScope
	 * returns dp unchanged, so createInstance injects from the dp it was given.
	 */
	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope dp) {
		return dp;
	}

}
