/*
 * Toothpick factory for the data-transfer screen. Neither scope nor singleton annotation is
 * reported, so every createInstance call returns a new fragment with its fields already injected.
 */
package ru.dranovik.prizrak.screens.settings.data_transfer.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the fragment and injects it with DataTransferSettingsFragmentInjector. getTargetScope
 * returns the provider unchanged, so both use the same one.
 */
public final class DataTransferSettingsFragmentFactory implements Factory<DataTransferSettingsFragment> {

	@Override
	public Scope getTargetScope(Scope provider) {
		return provider;
	}

	private MemberInjector<DataTransferSettingsFragment> injector = new DataTransferSettingsFragmentInjector();

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public DataTransferSettingsFragment createInstance(Scope provider) {
		Scope fragmentProvider = getTargetScope(provider);
		DataTransferSettingsFragment fragment = new DataTransferSettingsFragment();
		// Injection happens before return, so onCreateView can rely on viewModel, the stores and
		// smsProvider.
		injector.inject(fragment, fragmentProvider);
		return fragment;
	}
}
