/*
 * Toothpick factory that constructs a ValetSettingsFragment and injects it from the given scope;
 * without scope or singleton annotations it returns a new fragment on every createInstance call.
 */
package ru.dranovik.prizrak.screens.settings.valet.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValetSettingsFragmentFactory implements Factory<ValetSettingsFragment> {
	private MemberInjector<ValetSettingsFragment> membersInjector = new ValetSettingsFragmentMembersInjector();

	@Override
	public Scope getTargetScope(Scope provider) {
		return provider;
	}

	@Override
	public ValetSettingsFragment createInstance(Scope provider) {
		getTargetScope(provider);
		ValetSettingsFragment fragment = new ValetSettingsFragment();

		membersInjector.inject(fragment,provider);

		return fragment;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
