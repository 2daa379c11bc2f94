/*
 * Creates AutolaunchSettingsFragment instances for toothpick. createInstance builds the fragment
 * and lets the member injector fill its inherited fields and stateRepository from the given scope.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AutolaunchSettingsFragmentFactory implements Factory<AutolaunchSettingsFragment> {
	/**
	 * One injector instance belongs to each factory and is reused for every fragment it builds.
	 */
	private MemberInjector<AutolaunchSettingsFragment> membersInjector = new AutolaunchSettingsFragmentMembersInjector();

	@Override
	public AutolaunchSettingsFragment createInstance(Scope dp) {
		dp = getTargetScope(dp);
		AutolaunchSettingsFragment fragment = new AutolaunchSettingsFragment();
		membersInjector.inject(fragment, dp);
		return fragment;
	}

	/**
	 * hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false. getTargetScope
	 * returns dp unchanged.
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
