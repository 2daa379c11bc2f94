package ru.dranovik.prizrak.screens.settings.data_transfer.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates the fragment and injects it with DataTransferSettingsFragmentInjector. d returns the
 * provider unchanged, so both use the same one.
 */
public final class DataTransferSettingsFragmentFactory implements a<DataTransferSettingsFragment> {

	@Override
	public f_2 d(f_2 provider) {
		return provider;
	}

	private e_2<DataTransferSettingsFragment> injector = new DataTransferSettingsFragmentInjector();

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public DataTransferSettingsFragment a(f_2 provider) {
		f_2 fragmentProvider = d(provider);
		DataTransferSettingsFragment fragment = new DataTransferSettingsFragment();
		injector.a(fragment, fragmentProvider);
		return fragment;
	}
}
